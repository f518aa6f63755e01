/*
 * Bundles a referral summary: a flag, an earned amount, the referred-driver incentive list and
 * paging info. Nested objects are written inline through their own writeToParcel, and the Parcel
 * constructor reads them back in the same sequence. Both sides must therefore change together.
 */
package com.miroro.sparkdriver.data.model.referral

import android.os.Parcel
import android.os.Parcelable

data class ReferralResponse(
    val hasReferrals: Boolean,
    val earnedReferralAmount: Double,
    val referredDriverIncentives: List<ReferredDriverIncentives>,
    val pagination: Pagination
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt().let { size ->
            ArrayList<ReferredDriverIncentives>(size).apply {
                for (i in 0 until size) {
                    add(ReferredDriverIncentives.CREATOR.createFromParcel(parcel))
                }
            }
        },
        Pagination(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hasReferrals) 1 else 0)
        parcel.writeDouble(earnedReferralAmount)
        // The count must come before the items so the reader knows how many records follow.
        parcel.writeInt(referredDriverIncentives.size)
        referredDriverIncentives.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Pagination is written last with no null marker, matching the final Pagination(parcel)
        // read.
        pagination.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralResponse> {
        override fun createFromParcel(parcel: Parcel): ReferralResponse {
            return ReferralResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReferralResponse?> {
            return arrayOfNulls(size)
        }
    }

}
