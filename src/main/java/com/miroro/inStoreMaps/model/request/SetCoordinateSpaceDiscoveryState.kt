/*
 * Defines a request with a type tag, which defaults to the discovery-state constant, and a payload
 * holding one enabled flag. Moshi's generated adapters turn it into JSON, and it moves between
 * Android components as a Parcel. The parcel layout is the type string followed by the payload's
 * single int, so the Parcel constructors must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetCoordinateSpaceDiscoveryState(
    val type: String = "SET_COORDINATE_SPACE_DISCOVERY_STATE",
    val payload: Payload
) : Parcelable {
    /**
     * Reads the type string before the payload, matching writeToParcel; a null string in the
     * parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Payload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SetCoordinateSpaceDiscoveryState> {
        override fun createFromParcel(parcel: Parcel): SetCoordinateSpaceDiscoveryState {
            return SetCoordinateSpaceDiscoveryState(parcel)
        }

        override fun newArray(size: Int): Array<SetCoordinateSpaceDiscoveryState?> {
            return arrayOfNulls(size)
        }
    }
    @JsonClass(generateAdapter = true)
    data class Payload(
        val enabled: Boolean
    ): Parcelable {
        /**
         * Any nonzero int reads back as true, so the 1 written for enabled returns as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                return Payload(parcel)
            }

            override fun newArray(size: Int): Array<Payload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
