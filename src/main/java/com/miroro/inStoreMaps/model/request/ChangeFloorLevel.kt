/*
 * Holds a floor-change message: a type tag that defaults to "FLOOR_LEVEL_CHANGED" and a payload
 * carrying a single Int floor. Moshi can convert it to and from JSON, and Android components can
 * pass it as a Parcelable. When parcelled, the type string is written first and the payload's Int
 * follows inline in the same Parcel, and the Parcel constructors read them back in that order.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeFloorLevel(
    val type: String = "FLOOR_LEVEL_CHANGED",
    val payload: Payload
) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class Payload(
        val floor: Int
    ) : Parcelable {

        private constructor(parcel: Parcel) : this(parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(floor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Payload> {
                override fun createFromParcel(parcel: Parcel): Payload {
                    return Payload(parcel)
                }

                override fun newArray(size: Int): Array<Payload?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Reads the payload inline through its CREATOR, matching writeToParcel, which writes it
     * without a class name. readString()!! throws if the slot holds null, but a non-null type
     * never produces that.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Payload.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        payload.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeFloorLevel> {
            override fun createFromParcel(parcel: Parcel): ChangeFloorLevel {
                return ChangeFloorLevel(parcel)
            }

            override fun newArray(size: Int): Array<ChangeFloorLevel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
