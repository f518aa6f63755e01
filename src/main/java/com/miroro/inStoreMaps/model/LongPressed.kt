/*
 * Represents a long-press event made of a type string and a LongPressedPayLoad. It converts to
 * JSON through a generated Moshi adapter and to Android Parcels by writing the type and then the
 * payload's own fields.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LongPressed(
    val type: String = "COORDINATE_SPACE_DISCOVERY_TAP",
    val payload: LongPressedPayLoad
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The payload writes its fields directly after type. createFromParcel reads them back
        // through the payload's CREATOR in that same order.
        payload.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<LongPressed> {
        override fun createFromParcel(parcel: Parcel): LongPressed {
            return LongPressed(parcel.readString()!!, LongPressedPayLoad.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LongPressed?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
