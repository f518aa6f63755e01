/*
 * Carries an aisle id, an x/y position and a rotation string, and can be passed between Android
 * components through a Parcel. Reading and writing must stay in the same field order.
 */
package com.miroro.data.source.getItemDetail.models

import android.os.Parcel
import android.os.Parcelable

data class ItemCoords(
    val aisleId: String,
    val positionX: Double,
    val positionY: Double,
    val rotation: String = ""
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: a string, two doubles, then a string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aisleId)
        parcel.writeDouble(positionX)
        parcel.writeDouble(positionY)
        parcel.writeString(rotation)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR to rebuild ItemCoords objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ItemCoords> {
        override fun createFromParcel(parcel: Parcel): ItemCoords {
            return ItemCoords(parcel)
        }

        override fun newArray(size: Int): Array<ItemCoords?> {
            return arrayOfNulls(size)
        }
    }
}
