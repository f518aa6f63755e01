/*
 * Models each step of a selected ID's capture as a Parcelable value, so that a capture state
 * holding these steps can be saved and restored. IdPart writes only its side's enum name.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcel
import android.os.Parcelable

/** One step of the capture sequence of a selected ID. */
sealed class CapturePart : Parcelable {
    /** Capturing one side of the ID. */
    data class IdPart(val side: GovernmentIdSelection.IdSide) : CapturePart() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(side.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<IdPart> = object : Parcelable.Creator<IdPart> {
                // The string must be an IdSide constant name, as writeToParcel stores. A null
                // string throws at !!, and an unknown name throws from valueOf.
                override fun createFromParcel(parcel: Parcel): IdPart =
                    IdPart(GovernmentIdSelection.IdSide.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<IdPart?> = arrayOfNulls(size)
            }
        }
    }
}
