/*
 * Holds a user-location request message: a type tag that defaults to "USER_LOCATION_REQUESTED",
 * plus a payload of x, y and ringRadius. Moshi can convert it to and from JSON, and Android
 * components can pass it as a Parcelable. When parcelled, the outer object writes its type string
 * and then hands the same Parcel to the payload, so the three doubles sit inline right after the
 * string. Both private Parcel constructors read fields back in exactly that write order.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlueDotPosition(
    val type: String = "USER_LOCATION_REQUESTED",
    val payload: Payload
) : Parcelable {

    @JsonClass(generateAdapter = true)
    data class Payload(
        val x: Double,
        val y: Double,
        val ringRadius: Double
    ) : Parcelable {

        /**
         * Reads must mirror writeToParcel: x, then y, then ringRadius. Because all three are
         * doubles, swapping two reads would silently swap values instead of failing.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(x)
            parcel.writeDouble(y)
            parcel.writeDouble(ringRadius)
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
     * readString()!! throws if the slot holds null, but writeToParcel never writes null there
     * because type is non-null. The payload is read inline through its CREATOR because
     * writeToParcel wrote it inline, without a class name.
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
        val CREATOR = object : Parcelable.Creator<BlueDotPosition> {
            override fun createFromParcel(parcel: Parcel): BlueDotPosition {
                return BlueDotPosition(parcel)
            }

            override fun newArray(size: Int): Array<BlueDotPosition?> {
                return arrayOfNulls(size)
            }
        }
    }

}
