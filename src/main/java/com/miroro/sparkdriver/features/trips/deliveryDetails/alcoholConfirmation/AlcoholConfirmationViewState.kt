/*
 * Holds the UI state of the alcohol-delivery age and ID confirmation screen as an immutable data
 * class, and flattens it into an Android Parcel by hand. writeToParcel writes every field in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two must
 * always be changed together. Booleans travel as ints, nullable non-string values get a 0/1
 * presence flag first, and the enum travels by its name.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

import android.os.Parcel
import android.os.Parcelable
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import java.io.Serializable

/**
 * The defaults describe a fresh screen: scanning and automatic reading on, nothing validated yet,
 * no errors, and a minimum age of 21.
 */
data class AlcoholConfirmationViewState(
    val isScanEnabled: Boolean = true,
    val isAutomaticRead: Boolean = true,
    val birthDayString: String? = null,
    val isBirthDayOk: Boolean = false,
    val isBirthDayDatePickerOn: Boolean = false,
    val expiryDayString: String? = null,
    val isExpiryDayOk: Boolean = false,
    val isExpiryDayDatePickerOn: Boolean = false,
    val isOtherOptionsOpen: Boolean = false,
    val isCustomerSignatureButtonEnabled: Boolean = false,
    val deliveryRejectedReasonList : List<ReturnReason> = emptyList(),
    val isDeliveryRejectedReasonDialogOn : Boolean = false,
    val customerError: CustomerError? = null,
    val scannerError: ScannerError? = null,
    val scannerErrorAmount: Int = 0,
    val isNextStep: Boolean = false,
    val fullName: String? = null,
    val idNumber: String? = null,
    val isIdNumberValid: Boolean = false,
    val formOfIdentification: String? = null,
    val selectedFormOfIdentificationPosition: Int? = null,
    val isFormOfIdentificationValid: Boolean = false,
    val signatureButtonActionType: SignatureButtonActionType = SignatureButtonActionType.NONE,
    val minAgeForIdVerification: Int = 21
) : Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Parcel values carry no field names, so a write that is added, dropped or moved without the
     * matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(if (isScanEnabled) 1 else 0)
            writeInt(if (isAutomaticRead) 1 else 0)
            writeString(birthDayString)
            writeInt(if (isBirthDayOk) 1 else 0)
            writeInt(if (isBirthDayDatePickerOn) 1 else 0)
            writeString(expiryDayString)
            writeInt(if (isExpiryDayOk) 1 else 0)
            writeInt(if (isExpiryDayDatePickerOn) 1 else 0)
            writeInt(if (isOtherOptionsOpen) 1 else 0)
            writeInt(if (isCustomerSignatureButtonEnabled) 1 else 0)
            // Size first, then each reason as a Serializable
            writeInt(deliveryRejectedReasonList.size)
            for (reason in deliveryRejectedReasonList) {
                // The cast only succeeds if ReturnReason is Serializable; otherwise it throws
                // ClassCastException at runtime.
                writeSerializable(reason as Serializable)
            }
            writeInt(if (isDeliveryRejectedReasonDialogOn) 1 else 0)
            // writeParcelable also records the class name, which is why the reader passes a class
            // loader when reading it back.
            writeParcelable(customerError, flags)
            // ScannerError is written without a class name: flag 1 is followed by its own fields,
            // which are read back through ScannerError.CREATOR directly, and flag 0 alone means
            // null.
            if (scannerError == null) writeInt(0) else {
                writeInt(1)
                scannerError.writeToParcel(this, flags)
            }
            writeInt(scannerErrorAmount)
            writeInt(if (isNextStep) 1 else 0)
            writeString(fullName)
            writeString(idNumber)
            writeInt(if (isIdNumberValid) 1 else 0)
            writeString(formOfIdentification)
            // writeInt cannot carry null, so a flag comes first; for example, position 2 is
            // written as 1, 2, and null as a single 0.
            if (selectedFormOfIdentificationPosition == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(selectedFormOfIdentificationPosition)
            }
            writeInt(if (isFormOfIdentificationValid) 1 else 0)
            // Reading uses valueOf on this name, so renaming a constant makes restoring a parcel
            // written with the old name throw.
            writeString(signatureButtonActionType.name)
            writeInt(minAgeForIdVerification)
        }
    }

    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that the
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<AlcoholConfirmationViewState> {
        override fun createFromParcel(parcel: Parcel): AlcoholConfirmationViewState {
            with (parcel) {
                // Named arguments are still evaluated in source order, which keeps each read lined
                // up with its write; the reason list reads its count first, so a count of 0 yields
                // an empty list.
                return AlcoholConfirmationViewState(
                    isScanEnabled = readInt() != 0,
                    isAutomaticRead = readInt() != 0,
                    birthDayString = readString(),
                    isBirthDayOk = readInt() != 0,
                    isBirthDayDatePickerOn = readInt() != 0,
                    expiryDayString = readString(),
                    isExpiryDayOk = readInt() != 0,
                    isExpiryDayDatePickerOn = readInt() != 0,
                    isOtherOptionsOpen = readInt() != 0,
                    isCustomerSignatureButtonEnabled = readInt() != 0,
                    deliveryRejectedReasonList = ArrayList<ReturnReason>().apply { repeat(times = readInt()) { add(readSerializable() as ReturnReason) } },
                    isDeliveryRejectedReasonDialogOn = readInt() != 0,
                    customerError = readParcelable(AlcoholConfirmationViewState::class.java.classLoader),
                    scannerError = if (readInt() == 0) null else ScannerError.CREATOR.createFromParcel(this),
                    scannerErrorAmount = readInt(),
                    isNextStep = readInt() != 0,
                    fullName = readString(),
                    idNumber = readString(),
                    isIdNumberValid = readInt() != 0,
                    formOfIdentification = readString(),
                    selectedFormOfIdentificationPosition = if (readInt() == 0) null else readInt(),
                    isFormOfIdentificationValid = readInt() != 0,
                    signatureButtonActionType = SignatureButtonActionType.valueOf(readString()!!),
                    minAgeForIdVerification = readInt()
                )
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel code that reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<AlcoholConfirmationViewState?> = arrayOfNulls(size)
    }
}
