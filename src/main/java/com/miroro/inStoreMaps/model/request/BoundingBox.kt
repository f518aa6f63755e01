/*
 * Carries a map rectangle as four doubles, turned into JSON by a generated Moshi adapter and
 * passed through a Parcel by writeToParcel and the Creator, which must agree on field order.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/** A rectangle of the store map: its corner (x, y), width and height. */
@JsonClass(generateAdapter = true)
data class BoundingBox(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(x)
        parcel.writeDouble(y)
        parcel.writeDouble(width)
        parcel.writeDouble(height)
    }

    class Creator : Parcelable.Creator<BoundingBox> {
        /**
         * Reads the doubles back in write order, so writes of 1, 2, 3, 4 give x=1, y=2, width=3
         * and height=4.
         */
        override fun createFromParcel(parcel: Parcel): BoundingBox =
            BoundingBox(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<BoundingBox?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BoundingBox> = Creator()
    }
}
