/*
 * Holds a required offer id and an optional offer type, and passes them through a Parcel as two
 * strings written and read in the same order.
 */
package com.miroro.sparkdriver.data.model.chaining.availableoffer

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class OfferMetaData(val driverOfferId: String, val offerType: String?) : Parcelable, Serializable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferMetaData> = Creator()
    }

    class Creator : Parcelable.Creator<OfferMetaData> {
        override fun createFromParcel(source: Parcel): OfferMetaData {
            // The id is read first and asserted non-null with !!, which matches driverOfferId
            // being written first. offerType may come back null.
            return OfferMetaData(source.readString()!!, source.readString())
        }

        override fun newArray(size: Int): Array<OfferMetaData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverOfferId)
        parcel.writeString(offerType)
    }
}
