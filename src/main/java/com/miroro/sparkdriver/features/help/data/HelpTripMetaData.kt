/*
 * Carries trip context for the help screens between Android components as a Parcelable, writing
 * its five fields by hand in a fixed order that createFromParcel must read back in exactly the
 * same order.
 */
package com.miroro.sparkdriver.features.help.data

import android.os.Parcel
import android.os.Parcelable

data class HelpTripMetaData(
    val tripId: String? = null,
    val totalPriceValue: Double = 0.0,
    val taskIds: ArrayList<String> = ArrayList(),
    val stopId: String = "",
    val pickReadyStatusEnabled: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(tripId)
        writeDouble(totalPriceValue)
        writeStringList(taskIds)
        writeString(stopId)
        // The flag travels as an int, 1 or 0; on reading, any nonzero value counts as true.
        writeInt(if (pickReadyStatusEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HelpTripMetaData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The null fallbacks restore the non-null defaults for the task list and stop id,
            // while tripId stays nullable.
            HelpTripMetaData(
                readString(),
                readDouble(),
                createStringArrayList() ?: arrayListOf(),
                readString() ?: "",
                (readInt() != 0)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HelpTripMetaData>(size)
    }
}
