/*
 * Carries a message whose type defaults to MAP_DATA_READY, together with an optional
 * MapDataReadyPayload. It is mapped to JSON through a Moshi-generated adapter and can also be
 * written to an Android Parcel. writeToParcel writes the type string, then a 0/1 presence flag,
 * then the payload's own fields. Creator reads them back in exactly that order, so the two must
 * change together.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Represents the map data ready message.
 */
@JsonClass(generateAdapter = true)
data class MapDataReadyMessage(
    val type: String = "MAP_DATA_READY",

    val payload: MapDataReadyPayload?
) : Parcelable {

    /**
     * Flattens this object in to a Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A leading 0/1 marks whether the payload follows.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MapDataReadyMessage> {
        override fun createFromParcel(parcel: Parcel): MapDataReadyMessage {
            // The `!!` throws if the type slot holds null; writeToParcel always writes the
            // non-null type, so a parcel it produced never hits that.
            return MapDataReadyMessage(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MapDataReadyPayload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MapDataReadyMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapDataReadyMessage> = Creator()
    }
}
