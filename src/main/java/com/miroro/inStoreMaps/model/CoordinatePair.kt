/*
 * Holds a two-dimensional point whose x and y default to 0.0. It converts to JSON through a
 * generated Moshi adapter and passes through Android Parcels by writing its two doubles.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordinatePair(
    val x: Double = 0.0,
    val y: Double = 0.0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(x)
        parcel.writeDouble(y)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoordinatePair> {
        override fun createFromParcel(parcel: Parcel): CoordinatePair {
            // Reads x and then y, matching the write order in writeToParcel; swapping either side
            // would transpose the point.
            return CoordinatePair(parcel.readDouble(),parcel.readDouble())
        }

        override fun newArray(size: Int): Array<CoordinatePair?> {
            return arrayOfNulls(size)
        }
    }
}
