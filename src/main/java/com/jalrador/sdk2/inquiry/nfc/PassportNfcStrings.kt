/*
 * Carries the fourteen user-facing texts for the passport NFC scan, from the scan prompt and
 * progress messages to the enable-NFC, lost-connection, authentication-error and generic-error
 * dialogs with their button labels. It is a plain Parcelable value: equals and hashCode cover
 * every field, and writeToParcel with the nested creator move the fields through a Parcel as a
 * flat run of fourteen strings. PassportNfcReaderConfig embeds it by calling writeToParcel and
 * CREATOR directly, so this layout is also part of that class's parcel format.
 */
package com.jalrador.sdk2.inquiry.nfc

import android.os.Parcel
import android.os.Parcelable

/**
 * All fourteen properties are non-null Strings, so adding one means updating equals, hashCode,
 * toString, writeToParcel and createFromParcel together.
 */
class PassportNfcStrings(
    val nfcScanPrompt: String,
    val authenticating: String,
    val reading: String,
    val cancelNfcScan: String,
    val nfcScanSuccess: String,
    val enablePassportNfcText: String,
    val enablePassportNfcConfirmButtonText: String,
    val enablePassportNfcCancelButtonText: String,
    val connectionLostText: String,
    val connectionLostConfirmButtonText: String,
    val authenticationErrorText: String,
    val authenticationErrorConfirmButtonText: String,
    val genericErrorText: String,
    val genericErrorConfirmButtonText: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares field by field and returns false at the first mismatch; the reference check
     * short-circuits comparing an object with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PassportNfcStrings) return false

        if (nfcScanPrompt != other.nfcScanPrompt) return false
        if (authenticating != other.authenticating) return false
        if (reading != other.reading) return false
        if (cancelNfcScan != other.cancelNfcScan) return false
        if (nfcScanSuccess != other.nfcScanSuccess) return false
        if (enablePassportNfcText != other.enablePassportNfcText) return false
        if (enablePassportNfcConfirmButtonText !=
            other.enablePassportNfcConfirmButtonText
        ) {
            return false
        }
        if (enablePassportNfcCancelButtonText != other.enablePassportNfcCancelButtonText) {
            return false
        }
        if (connectionLostText != other.connectionLostText) return false
        if (connectionLostConfirmButtonText != other.connectionLostConfirmButtonText) return false
        if (authenticationErrorText != other.authenticationErrorText) return false
        if (authenticationErrorConfirmButtonText != other.authenticationErrorConfirmButtonText) {
            return false
        }
        if (genericErrorText != other.genericErrorText) return false
        if (genericErrorConfirmButtonText != other.genericErrorConfirmButtonText) return false

        return true
    }

    /**
     * Starts from the first text's hash, and for each following field multiplies by 31 and adds
     * that field's hash; Int overflow simply wraps, which does not harm a hash code.
     */
    override fun hashCode(): Int {
        var result = nfcScanPrompt.hashCode()
        result = 31 * result + authenticating.hashCode()
        result = 31 * result + reading.hashCode()
        result = 31 * result + cancelNfcScan.hashCode()
        result = 31 * result + nfcScanSuccess.hashCode()
        result = 31 * result + enablePassportNfcText.hashCode()
        result = 31 * result + enablePassportNfcConfirmButtonText.hashCode()
        result = 31 * result + enablePassportNfcCancelButtonText.hashCode()
        result = 31 * result + connectionLostText.hashCode()
        result = 31 * result + connectionLostConfirmButtonText.hashCode()
        result = 31 * result + authenticationErrorText.hashCode()
        result = 31 * result + authenticationErrorConfirmButtonText.hashCode()
        result = 31 * result + genericErrorText.hashCode()
        result = 31 * result + genericErrorConfirmButtonText.hashCode()
        return result
    }

    /**
     * Prints every text by name, so logging this object shows all configured UI strings.
     */
    override fun toString(): String {
        return "PassportNfcStrings(" +
            "nfcScanPrompt=$nfcScanPrompt, " +
            "authenticating=$authenticating, " +
            "reading=$reading, " +
            "cancelNfcScan=$cancelNfcScan, " +
            "nfcScanSuccess=$nfcScanSuccess, " +
            "enablePassportNfcText=$enablePassportNfcText, " +
            "enablePassportNfcConfirmButtonText=$enablePassportNfcConfirmButtonText, " +
            "enablePassportNfcCancelButtonText=$enablePassportNfcCancelButtonText, " +
            "connectionLostText=$connectionLostText, " +
            "connectionLostConfirmButtonText=$connectionLostConfirmButtonText, " +
            "authenticationErrorText=$authenticationErrorText, " +
            "authenticationErrorConfirmButtonText=$authenticationErrorConfirmButtonText, " +
            "genericErrorText=$genericErrorText, " +
            "genericErrorConfirmButtonText=$genericErrorConfirmButtonText" +
            ")"
    }

    /**
     * Each text is written in declaration order with no count or tags; the reader relies purely on
     * position, so swapping two writes silently swaps two texts after unparceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nfcScanPrompt)
        dest.writeString(authenticating)
        dest.writeString(reading)
        dest.writeString(cancelNfcScan)
        dest.writeString(nfcScanSuccess)
        dest.writeString(enablePassportNfcText)
        dest.writeString(enablePassportNfcConfirmButtonText)
        dest.writeString(enablePassportNfcCancelButtonText)
        dest.writeString(connectionLostText)
        dest.writeString(connectionLostConfirmButtonText)
        dest.writeString(authenticationErrorText)
        dest.writeString(authenticationErrorConfirmButtonText)
        dest.writeString(genericErrorText)
        dest.writeString(genericErrorConfirmButtonText)
    }

    class PassportNfcStringsCreator : Parcelable.Creator<PassportNfcStrings> {
        /**
         * The named arguments read in the same order as the writes; the !! turns a null string in
         * the parcel into a NullPointerException rather than an object with a missing text.
         */
        override fun createFromParcel(source: Parcel): PassportNfcStrings {
            return PassportNfcStrings(
                nfcScanPrompt = source.readString()!!,
                authenticating = source.readString()!!,
                reading = source.readString()!!,
                cancelNfcScan = source.readString()!!,
                nfcScanSuccess = source.readString()!!,
                enablePassportNfcText = source.readString()!!,
                enablePassportNfcConfirmButtonText = source.readString()!!,
                enablePassportNfcCancelButtonText = source.readString()!!,
                connectionLostText = source.readString()!!,
                connectionLostConfirmButtonText = source.readString()!!,
                authenticationErrorText = source.readString()!!,
                authenticationErrorConfirmButtonText = source.readString()!!,
                genericErrorText = source.readString()!!,
                genericErrorConfirmButtonText = source.readString()!!,
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable creator contract
         * expects for typed arrays.
         */
        override fun newArray(size: Int): Array<PassportNfcStrings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PassportNfcStrings> = PassportNfcStringsCreator()
    }
}
