/*
 * Describes one feature card (page text, optional images, description, supported version and a
 * next flag) and can be written to and rebuilt from an Android Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel is read back by
 * position.
 */
package com.miroro.sparkdriver.data.model.featureflag

import android.os.Parcel
import android.os.Parcelable

data class CardDetails(
    val pageTitle: String,
    val pageIcon: String?,
    val feature: String,
    val imageURL: String?,
    val title: String?,
    val description: String,
    val supportedVersion: Int = 0,
    val hasNext: Boolean
) :Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTitle)
        parcel.writeString(pageIcon)
        parcel.writeString(feature)
        parcel.writeString(imageURL)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(supportedVersion)
        // The Boolean is stored as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt((if (hasNext) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<CardDetails> {
        override fun createFromParcel(parcel: Parcel): CardDetails {
            // The reads asserted with !! fill the non-nullable String fields, so a null there
            // throws NullPointerException.
            return CardDetails(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CardDetails?> = arrayOfNulls(size)
    }
}
