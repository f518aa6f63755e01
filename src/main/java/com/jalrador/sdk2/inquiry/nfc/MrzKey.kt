/*
 * Holds a passport number, an expiration date and a birth date as one value object that can be
 * compared, hashed and passed through an Android Parcel. writeToParcel and the nested creator must
 * agree on field order: one string followed by two Serializable dates.
 */
package com.jalrador.sdk2.inquiry.nfc

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class MrzKey(
    val passportNumber: String,
    val expirationDate: Date,
    val dateOfBirth: Date,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MrzKey) return false

        if (passportNumber != other.passportNumber) return false
        if (expirationDate != other.expirationDate) return false
        if (dateOfBirth != other.dateOfBirth) return false

        return true
    }

    /**
     * Folds the three field hashes with the usual 31 multiplier over the same fields equals
     * compares, so equal keys always hash alike.
     */
    override fun hashCode(): Int {
        var result = passportNumber.hashCode()
        result = 31 * result + expirationDate.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        return result
    }

    override fun toString(): String {
        return "MrzKey(passportNumber=$passportNumber, expirationDate=$expirationDate, " +
            "dateOfBirth=$dateOfBirth)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(passportNumber)
        dest.writeSerializable(expirationDate)
        dest.writeSerializable(dateOfBirth)
    }

    class MrzKeyCreator : Parcelable.Creator<MrzKey> {
        /**
         * Reads the fields in write order; a null passport string throws at the !! and a
         * serializable that is not a Date fails the cast.
         */
        override fun createFromParcel(source: Parcel): MrzKey {
            return MrzKey(
                passportNumber = source.readString()!!,
                expirationDate = source.readSerializable() as Date,
                dateOfBirth = source.readSerializable() as Date,
            )
        }

        override fun newArray(size: Int): Array<MrzKey?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MrzKey> = MrzKeyCreator()
    }
}
