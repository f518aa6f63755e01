/*
 * Pairs a legend type with a float ratio and parcels them with the string first and the float
 * second, and the Parcel constructor reads them in that same order.
 */
package com.miroro.sparkdriver.data.model.availability.busyHour

import android.os.Parcel
import android.os.Parcelable

data class DayLegend(
    val legendType: String,

    val dsRatio: Float
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(legendType)
        parcel.writeFloat(dsRatio)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DayLegend> {
            override fun createFromParcel(parcel: Parcel) = DayLegend(parcel)

            override fun newArray(size: Int): Array<DayLegend?> = arrayOfNulls(size)
        }
    }
}
