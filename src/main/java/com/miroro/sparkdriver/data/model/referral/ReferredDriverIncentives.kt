/*
 * Holds one referred driver's incentive: the name, the end date as text and as epoch millis, the
 * target amount, the status and the progress entries. It flattens itself into a Parcel field by
 * field. The progress list is written as a count followed by each entry, and the Parcel
 * constructor reads them back in that exact order.
 */
package com.miroro.sparkdriver.data.model.referral

import android.os.Parcel
import android.os.Parcelable

data class ReferredDriverIncentives(
    val driverName: String,
    val incentiveEndDate: String,
    val incentiveEndDateEpochMillis: Long,
    val targetIncentiveAmount: Double,
    val incentiveStatus: IncentiveStatusType,
    val eventProgress: List<EventProgress>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readDouble(),
        IncentiveStatusType.valueOf(parcel.readString()!!),
        parcel.readInt().let { size ->
            ArrayList<EventProgress>(size).apply {
                for (i in 0 until size) {
                    add(EventProgress.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverName)
        parcel.writeString(incentiveEndDate)
        parcel.writeLong(incentiveEndDateEpochMillis)
        parcel.writeDouble(targetIncentiveAmount)
        // Writes the name and not the ordinal, so reading it back relies on the constant names
        // staying the same.
        parcel.writeString(incentiveStatus.name)
        parcel.writeInt(eventProgress.size)
        eventProgress.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferredDriverIncentives> {
        override fun createFromParcel(parcel: Parcel): ReferredDriverIncentives {
            return ReferredDriverIncentives(parcel)
        }

        override fun newArray(size: Int): Array<ReferredDriverIncentives?> {
            return arrayOfNulls(size)
        }
    }

}
