/*
 * Holds one slot's start and end as Ints plus its dsRatio as a Float, and makes it Parcelable. The
 * CREATOR rebuilds it through the Parcel constructor.
 */
package com.miroro.sparkdriver.data.model.availability.busyHour

import android.os.Parcel
import android.os.Parcelable

data class HourlyDSRatio(val slotStartTime: Int, val slotEndTime: Int, val dsRatio: Float): Parcelable {
    /**
     * Reads in the same order writeToParcel writes (start, end, ratio). Reordering either side
     * would silently swap the two Ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(slotStartTime)
        parcel.writeInt(slotEndTime)
        parcel.writeFloat(dsRatio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HourlyDSRatio> = object : Parcelable.Creator<HourlyDSRatio> {
            override fun createFromParcel(parcel: Parcel): HourlyDSRatio {
                return HourlyDSRatio(parcel)
            }

            override fun newArray(size: Int): Array<HourlyDSRatio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
