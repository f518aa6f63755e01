/*
 * Carries a message with a required type string and optional version and date strings. It converts
 * to JSON through a generated Moshi adapter and to Android Parcels as three strings in a fixed
 * order.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceBridgeMessage(
    val type: String,
    val version: String?,
    val date: String?
) : Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // writeString accepts null, so the optional fields are written as they are.
        parcel.writeString(version)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<DeviceBridgeMessage>{
        override fun createFromParcel(parcel: Parcel): DeviceBridgeMessage {
            // Reads back in write order. Only type is asserted non-null, matching its non-null
            // declaration; version and date may come back null.
            return DeviceBridgeMessage(parcel.readString()!!,parcel.readString(),parcel.readString())
        }

        override fun newArray(size: Int): Array<DeviceBridgeMessage?> {
            return arrayOfNulls(size)
        }

    }
}
