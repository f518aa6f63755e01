/*
 * Holds the progress of one delivery checklist: the current step position, location, photo URIs,
 * package location, signature, completion flags, return reason and proof-of-delivery time. It can
 * be passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order.
 */
package com.miroro.sparkdriver.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import java.io.Serializable

data class DeliveryChecklistState(
    var curPosition: Int = 0,
    var location: LocationDetails = LocationDetails(),
    var photoUri: Uri? = null,
    var compressedPhotoUri: Uri? = null,
    var packageLocation: String? = null,
    var signature: String? = null,
    var scanComplete: Boolean = false,
    var ageVerified: Boolean = false,
    var returnLabelScanned: Boolean = false,
    var returnReason: ReturnReason? = null,
    var proofOfDeliveryTime: Long = 0,
    var digitalDeliveryVerified: Boolean = false,
    var photoPodSkipped: Boolean = false,
    var itemsConfirmed: Boolean = false,
) : Parcelable, Serializable {
    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back one for one. Adding,
     * removing or reordering a field here needs the same change there, or every later value is
     * read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(curPosition)
            // The location is written inline with no null marker, so the reader rebuilds it
            // through LocationDetails.CREATOR instead of readParcelable.
            location.writeToParcel(this, flags)
            writeParcelable(photoUri, flags)
            writeParcelable(compressedPhotoUri, flags)
            writeString(packageLocation)
            writeString(signature)
            // Booleans go out as 1 for true and 0 for false; the reader treats any non-zero int as
            // true.
            writeInt(if (scanComplete) 1 else 0)
            writeInt(if (ageVerified) 1 else 0)
            writeInt(if (returnLabelScanned) 1 else 0)
            // The return reason goes through Java serialization, and the reader casts it back to a
            // nullable ReturnReason.
            writeSerializable(returnReason)
            writeLong(proofOfDeliveryTime)
            writeInt(if (digitalDeliveryVerified) 1 else 0)
            writeInt(if (photoPodSkipped) 1 else 0)
            writeInt(if (itemsConfirmed) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<DeliveryChecklistState> {
        override fun createFromParcel(parcel: Parcel): DeliveryChecklistState =
            parcel.run {
                DeliveryChecklistState(
                    curPosition = parcel.readInt(),
                    location = LocationDetails.CREATOR.createFromParcel(parcel),
                    photoUri = parcel.readParcelable(DeliveryChecklistState::class.java.classLoader),
                    compressedPhotoUri = parcel.readParcelable(DeliveryChecklistState::class.java.classLoader),
                    packageLocation = parcel.readString(),
                    signature = parcel.readString(),
                    scanComplete = parcel.readInt() != 0,
                    ageVerified = parcel.readInt() != 0,
                    returnLabelScanned = parcel.readInt() != 0,
                    returnReason = readSerializable() as ReturnReason?,
                    proofOfDeliveryTime = readLong(),
                    digitalDeliveryVerified = readInt() != 0,
                    photoPodSkipped = readInt() != 0,
                    itemsConfirmed = readInt() != 0
                )
            }

        override fun newArray(size: Int): Array<DeliveryChecklistState?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryChecklistState> = Creator()
    }
}
