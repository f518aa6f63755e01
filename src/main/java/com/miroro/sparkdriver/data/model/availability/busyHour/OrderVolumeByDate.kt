/*
 * Groups a day's OrderVolume list with optional bar-chart entries and parcels the whole group.
 * Each nested item is written by its own writeToParcel and rebuilt through its type's CREATOR.
 */
package com.miroro.sparkdriver.data.model.availability.busyHour

import android.os.Parcel
import android.os.Parcelable

data class OrderVolumeByDate(val date: Long, val volume: ArrayList<OrderVolume>, var busyHoursBarChartEntries: ArrayList<BusyHoursBarChartEntry> = arrayListOf()) : Parcelable {

    // Lists are stored as a size followed by each element's own parcel data
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        arrayListOf<OrderVolume>().apply {
            // The count Int is read first, then that many OrderVolume records. A count of zero or
            // less adds nothing and leaves the list empty.
            repeat(parcel.readInt()) { add(OrderVolume.CREATOR.createFromParcel(parcel)) }
        },
        arrayListOf<BusyHoursBarChartEntry>().apply {
            // Read after the volume list because writeToParcel writes it second. An empty entries
            // list is written as count 0.
            repeat(parcel.readInt()) { add(BusyHoursBarChartEntry.CREATOR.createFromParcel(parcel)) }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(date)
        parcel.writeInt(volume.size)
        for (orderVolume in volume) {
            orderVolume.writeToParcel(parcel, flags)
        }
        // Always written, even when empty, so the reader's second count is never missing.
        parcel.writeInt(busyHoursBarChartEntries.size)
        for (entry in busyHoursBarChartEntries) {
            entry.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderVolumeByDate> {
        override fun createFromParcel(parcel: Parcel): OrderVolumeByDate {
            return OrderVolumeByDate(parcel)
        }

        override fun newArray(size: Int): Array<OrderVolumeByDate?> {
            return arrayOfNulls(size)
        }
    }
}
