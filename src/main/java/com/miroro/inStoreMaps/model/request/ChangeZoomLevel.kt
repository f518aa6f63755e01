/*
 * Holds a zoom-change request as a type string plus a nested payload carrying one float zoom
 * value, and converts it both to JSON through Moshi and to an Android Parcel. The type defaults to
 * ZOOM_LEVEL_CHANGED. In parcel form the outer object writes its type, then has the payload append
 * its float to the same parcel, so reading must take the two values in that order.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeZoomLevel(
    @Json(name = "type")
    val type: String = "ZOOM_LEVEL_CHANGED",
    @Json(name = "payload")
    val payload: Payload
) : Parcelable {
    @JsonClass(generateAdapter = true)
    data class Payload(
        @Json(name = "zoom")
        val zoom: Float
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(zoom)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                return Payload(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<Payload?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Payload> = Creator()
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChangeZoomLevel> {
        override fun createFromParcel(parcel: Parcel): ChangeZoomLevel {
            // Reads the type first, then lets the payload creator consume the float that follows,
            // mirroring writeToParcel; the !! throws if the parcel yields a null string.
            return ChangeZoomLevel(parcel.readString()!!, Payload.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ChangeZoomLevel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeZoomLevel> = Creator()
    }
}
