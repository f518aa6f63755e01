/*
 * A referral code with eligibility flag and optional explanation, made Parcelable by hand;
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.miroro.sparkdriver.data.model.earnings

import android.os.Parcel
import android.os.Parcelable

data class ReferralDetails(
    val referralCode: String,
    val eligibleToRefer: Boolean,
    val eligibilityDetails: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referralCode)
        // The Boolean is stored as 1 or 0, and createFromParcel reads any non-zero int back as
        // true.
        parcel.writeInt(if (eligibleToRefer) 1 else 0)
        parcel.writeString(eligibilityDetails)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralDetails> {
        override fun createFromParcel(parcel: Parcel): ReferralDetails {
            // Fields are read in the order written; the non-null assertion throws if the parcel
            // holds null for the code.
            return ReferralDetails(parcel.readString()!!, parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<ReferralDetails?> {
            return arrayOfNulls(size)
        }
    }
}
