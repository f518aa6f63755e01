/*
 * Wraps a list of order-volume entries and parcels it as a count followed by each entry, which the
 * Parcel constructor reads back in the same order.
 */
package com.miroro.sparkdriver.data.model.availability.busyHour

import android.os.Parcel
import android.os.Parcelable

data class BusyHoursResponse(
    val orderVolumeByDate: ArrayList<OrderVolumeByDate>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        arrayListOf<OrderVolumeByDate>().apply {
            // The list is non-nullable, so no presence flag comes before the count, and an empty
            // list writes and reads a single 0.
            val sizeOfList = parcel.readInt()
            var itr = 0
            while (itr != sizeOfList) {
                add(OrderVolumeByDate.CREATOR.createFromParcel(parcel))
                itr++
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderVolumeByDate.size)
        orderVolumeByDate.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BusyHoursResponse> {
            override fun createFromParcel(parcel: Parcel) = BusyHoursResponse(parcel)

            override fun newArray(size: Int): Array<BusyHoursResponse?> = arrayOfNulls(size)
        }
    }
}
