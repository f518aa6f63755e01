/*
 * Parcelable error type with no fields. It writes one marker int to a parcel, and its creator
 * reads that int back and discards it before building a new instance, so a round trip keeps only
 * the type.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

import android.os.Parcel
import android.os.Parcelable

class InvalidDocumentError : CustomerError() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvalidDocumentError> = object : Parcelable.Creator<InvalidDocumentError> {
            override fun createFromParcel(source: Parcel): InvalidDocumentError {
                // This consumes the marker int written by writeToParcel, so the parcel stays
                // aligned for whatever follows.
                source.readInt()
                return InvalidDocumentError()
            }

            override fun newArray(size: Int) = arrayOfNulls<InvalidDocumentError>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stateless: only a marker value is written
        dest.writeInt(1)
    }
}
