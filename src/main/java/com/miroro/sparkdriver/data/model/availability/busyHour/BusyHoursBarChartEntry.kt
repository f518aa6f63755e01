/*
 * Describes one chart bar by position, height, an optional timestamp label, a highlight flag and a
 * background value, and parcels these fields in a fixed order that the Parcel constructor reads
 * back the same way.
 */
package com.miroro.sparkdriver.data.model.availability.busyHour

import android.os.Parcel
import android.os.Parcelable

data class BusyHoursBarChartEntry(
    var position: Int,

    var barHeight: Int,

    var textForBarTimeStamp: String? = null,

    var highlightBar: Boolean? = false,

    var customBackground: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeInt(barHeight)
        parcel.writeString(textForBarTimeStamp)

        if (highlightBar == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (highlightBar!!) 1 else 0)
        }

        if (customBackground == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(customBackground!!)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BusyHoursBarChartEntry> {
            override fun createFromParcel(parcel: Parcel) = BusyHoursBarChartEntry(parcel)

            override fun newArray(size: Int): Array<BusyHoursBarChartEntry?> = arrayOfNulls(size)
        }
    }
}
