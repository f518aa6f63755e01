/*
 * Defines a request with a type tag, which defaults to the rotation-requested constant, and a
 * payload holding one Double angle. It converts to JSON through Moshi's generated adapters and to
 * an Android Parcel. Parceling writes the type string and then the payload's raw double, and the
 * Parcel constructors read them back in that same order.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRotation(
    val type: String = "USER_ROTATION_REQUESTED",
    val payload: Payload
) : Parcelable {
    /**
     * A null type string in the parcel makes the !! throw.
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

    companion object CREATOR : Parcelable.Creator<UserRotation> {
        override fun createFromParcel(parcel: Parcel): UserRotation {
            return UserRotation(parcel)
        }

        override fun newArray(size: Int): Array<UserRotation?> {
            return arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Payload(
        val angle: Double
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readDouble()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The angle is stored as given, with no rounding or range check, so values such as NaN
            // survive a parcel round trip.
            parcel.writeDouble(angle)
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
