package com.miroro.sparkdriver.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * How the customer's ID was checked at an alcohol delivery: how many scanner read errors there
 * were, whether the scan succeeded, the texts of a failure, and whether the ID was scanned or
 * typed. Sent with the delivery status, which parcels it field by field.
 */
data class IdScanStatus(
    val scannerErrorCount: Int,
    val documentScanStatus: DocumentScanStatus,
    val appException: String,
    val failureReason: String,
    val documentScanType: DocumentScanType
) : Parcelable, Serializable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scannerErrorCount)
        parcel.writeString(documentScanStatus.name)
        parcel.writeString(appException)
        parcel.writeString(failureReason)
        parcel.writeString(documentScanType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IdScanStatus> {
        override fun createFromParcel(parcel: Parcel) = IdScanStatus(
            parcel.readInt(),
            DocumentScanStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            DocumentScanType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<IdScanStatus?> = arrayOfNulls(size)
    }
}
