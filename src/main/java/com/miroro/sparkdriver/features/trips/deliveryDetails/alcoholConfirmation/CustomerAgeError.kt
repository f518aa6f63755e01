/*
 * Parcelable error type with no fields of its own. Writing puts one marker int in the parcel, and
 * the creator reads that int and throws it away before returning a new instance.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

import android.os.Parcel
import android.os.Parcelable

class CustomerAgeError : CustomerError() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerAgeError> = object : Parcelable.Creator<CustomerAgeError> {
            override fun createFromParcel(source: Parcel): CustomerAgeError {
                // This read keeps the parcel position in step with the single writeInt in
                // writeToParcel, so any data written after this object is still read from the
                // right offset.
                source.readInt()
                return CustomerAgeError()
            }

            override fun newArray(size: Int) = arrayOfNulls<CustomerAgeError>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stateless: only a marker value is written
        dest.writeInt(1)
    }
}
