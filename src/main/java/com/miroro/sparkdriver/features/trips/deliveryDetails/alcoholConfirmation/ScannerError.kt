/*
 * Lets a DocumentReaderError travel in a Parcel as an AlcoholConfirmationError. The wrapped error
 * is the only thing written, as a nested parcelable, and it is read back in the same single step
 * using this class's class loader.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

import android.os.Parcel
import android.os.Parcelable

import com.miroro.sparkdriver.documentReader.models.DocumentReaderError

class ScannerError(val error: DocumentReaderError) :
        AlcoholConfirmationError(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannerError> = object : Parcelable.Creator<ScannerError> {
            // The non-null assertion depends on writeToParcel having written the non-null error
            // property. Any other parcel contents at this position would fail here.
            override fun createFromParcel(source: Parcel) = ScannerError(
                    source.readParcelable(ScannerError::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ScannerError>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(error, flags)
    }
}
