/*
 * Pairs a legend type with a color string and parcels both, in that order.
 */
package com.miroro.sparkdriver.data.model.availability.busyHour

import android.os.Parcel
import android.os.Parcelable

data class Color(
    val legendType: String,

    val color: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(legendType)
        parcel.writeString(color)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Color> {
            override fun createFromParcel(parcel: Parcel) = Color(parcel)

            override fun newArray(size: Int): Array<Color?> = arrayOfNulls(size)
        }
    }
}
