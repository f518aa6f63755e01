/*
 * Wraps referral details with a status string and parcels them by writing the nested
 * ReferralDetails fields inline, followed by the status.
 */
package com.miroro.sparkdriver.data.model.earnings

import android.os.Parcel
import android.os.Parcelable

data class ReferralDetailsResponse(
    val referralDetails: ReferralDetails,
    val status: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested fields go straight into this parcel with no type header, so createFromParcel
        // must read them through ReferralDetails.CREATOR first.
        referralDetails.writeToParcel(parcel, flags)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): ReferralDetailsResponse {
            // Reading status before the nested fields would shift every value by one slot.
            return ReferralDetailsResponse(ReferralDetails.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReferralDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
