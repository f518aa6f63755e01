/*
 * Holds an order volume count for one slot, given by its start and end Ints, and is Parcelable.
 * OrderVolumeByDate writes and reads it as an element of its list.
 */
package com.miroro.sparkdriver.data.model.availability.busyHour

import android.os.Parcel
import android.os.Parcelable

data class OrderVolume (val slotStart: Int, val slotEnd: Int, val volume: Int) : Parcelable {

    /**
     * The field order must match writeToParcel, because all three values are Ints and a mismatch
     * would not fail, only misassign.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(slotStart)
        parcel.writeInt(slotEnd)
        parcel.writeInt(volume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderVolume> {
            override fun createFromParcel(parcel: Parcel): OrderVolume {
                return OrderVolume(parcel)
            }

            override fun newArray(size: Int): Array<OrderVolume?> {
                return arrayOfNulls(size)
            }
        }
    }
}
