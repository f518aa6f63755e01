/*
 * Holds one day's hourly ratio entries and optional day legends, and flattens them to and from an
 * Android Parcel. The Parcel constructor must read exactly what writeToParcel writes, in the same
 * order: the date, then the ratio count and its entries, then a presence flag followed, if set, by
 * the legend count and entries.
 */
package com.miroro.sparkdriver.data.model.availability.busyHour

import android.os.Parcel
import android.os.Parcelable

data class BusyHour(
    val date: Long,

    val hourlyDSRatio: ArrayList<HourlyDSRatio>,

    val dayLegends: ArrayList<DayLegend>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        arrayListOf<HourlyDSRatio>().apply {
            // The count comes first, so exactly that many entries are read before the legend flag,
            // and an empty list writes 0 and reads nothing.
            val sizeOfList = parcel.readInt()
            var itr = 0
            while (itr != sizeOfList) {
                add(HourlyDSRatio.CREATOR.createFromParcel(parcel))
                itr++
            }
        },
        if (parcel.readInt() == 0) null else arrayListOf<DayLegend>().apply {
            val sizeOfList = parcel.readInt()
            var itr = 0
            while (itr != sizeOfList) {
                add(DayLegend.CREATOR.createFromParcel(parcel))
                itr++
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(hourlyDSRatio.size)
        hourlyDSRatio.forEach { it.writeToParcel(parcel, flags) }

        if (dayLegends == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)

            parcel.writeInt(dayLegends.size)
            dayLegends.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<BusyHour> {
            override fun createFromParcel(parcel: Parcel) = BusyHour(parcel)

            override fun newArray(size: Int): Array<BusyHour?> = arrayOfNulls(size)
        }
    }
}
