/*
 * Combines an optional color list with the per-day busy-hour list and parcels them together, and
 * each BusyHour writes its own nested lists into the same parcel. The optional list is led by a
 * presence flag and then its count, and the required list by its count alone.
 */
package com.miroro.sparkdriver.data.model.availability.busyHour

import android.os.Parcel
import android.os.Parcelable

data class DriverBusyHoursResponse(
    val colors: ArrayList<Color>?,

    val busyHours: ArrayList<BusyHour>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else arrayListOf<Color>().apply {
            val sizeOfList = parcel.readInt()
            var itr = 0
            while (itr != sizeOfList) {
                add(Color.CREATOR.createFromParcel(parcel))
                itr++
            }
        },
        arrayListOf<BusyHour>().apply {
            val sizeOfList = parcel.readInt()
            var itr = 0
            while (itr != sizeOfList) {
                add(BusyHour.CREATOR.createFromParcel(parcel))
                itr++
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (colors == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(colors.size)
            colors.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeInt(busyHours.size)
        busyHours.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DriverBusyHoursResponse> {
            override fun createFromParcel(parcel: Parcel) = DriverBusyHoursResponse(parcel)

            override fun newArray(size: Int): Array<DriverBusyHoursResponse?> = arrayOfNulls(size)
        }
    }
}
