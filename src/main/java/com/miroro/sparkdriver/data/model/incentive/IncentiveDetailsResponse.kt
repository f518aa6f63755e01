/*
 * Carries one incentive's details and flattens them to and from an Android Parcel by hand.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor reads them back in
 * that same order, so the two must always change together. The nullable config type and progress
 * list are each prefixed by an int presence flag, and enums travel as their name strings.
 */
package com.miroro.sparkdriver.data.model.incentive

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class IncentiveDetailsResponse(
    val driverUserId: String,
    val deliveryArea: String,
    val incentiveId: String,
    val incentiveName: String,
    val incentiveSummary: String,
    val incentiveDescription: String,
    val incentiveEndDate: Date,
    val executionId: String,
    val showProgressBar: Boolean,
    val eventConjunctionType: String?,
    val incentiveConfigType: IncentiveConfigType?,
    val eventProgress: List<EventProgress>?,
    val targetIncentiveAmount: Double,
    val incentiveStatus: IncentiveStatus
) : Parcelable {

    /**
     * Reads are positional, so adding, removing or swapping a field here without the same change
     * in writeToParcel shifts every later read and corrupts or crashes the rest.
     */
    constructor(parcel: Parcel) : this(
        driverUserId = parcel.readString()!!,
        deliveryArea = parcel.readString()!!,
        incentiveId = parcel.readString()!!,
        incentiveName = parcel.readString()!!,
        incentiveSummary = parcel.readString()!!,
        incentiveDescription = parcel.readString()!!,
        incentiveEndDate = parcel.readSerializable() as Date,
        executionId = parcel.readString()!!,
        showProgressBar = parcel.readInt() != 0,
        eventConjunctionType = parcel.readString(),
        incentiveConfigType = parcel.readInt().let {
            if (it != 0) {
                // valueOf throws IllegalArgumentException if the stored name matches no constant,
                // for example after a constant is renamed.
                IncentiveConfigType.valueOf(parcel.readString()!!)
            } else {
                null
            }
        },
        // Presence flag, then the item count followed by the items
        eventProgress = parcel.readInt().let {
            if (it != 0) {
                // Items are read back to back with no per-item header, matching the write loop; a
                // count of 0 gives an empty list, not null.
                List(parcel.readInt()) { parcelableCreator<EventProgress>().createFromParcel(parcel) }
            } else {
                null
            }
        },
        targetIncentiveAmount = parcel.readDouble(),
        incentiveStatus = IncentiveStatus.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverUserId)
        parcel.writeString(deliveryArea)
        parcel.writeString(incentiveId)
        parcel.writeString(incentiveName)
        parcel.writeString(incentiveSummary)
        parcel.writeString(incentiveDescription)
        parcel.writeSerializable(incentiveEndDate)
        parcel.writeString(executionId)
        parcel.writeInt(if (showProgressBar) 1 else 0)
        // No presence flag is needed here because writeString accepts null and readString returns
        // it.
        parcel.writeString(eventConjunctionType)
        // 0 marks null; 1 is followed by the enum's name.
        if (incentiveConfigType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(incentiveConfigType.name)
        }
        if (eventProgress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eventProgress.size)
            for (progress in eventProgress) {
                progress.writeToParcel(parcel, flags)
            }
        }
        parcel.writeDouble(targetIncentiveAmount)
        parcel.writeString(incentiveStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IncentiveDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): IncentiveDetailsResponse {
            return IncentiveDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<IncentiveDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
