/*
 * Holds a unit of measure plus the previous and updated string values, and moves them across an
 * Android Parcel; writeToParcel and the Parcel constructor must read and write the fields in the
 * same order.
 */
package com.miroro.sparkdriver.data.model.notification

import android.os.Parcel
import android.os.Parcelable

data class AmendData(val uom: UOM? = UOM.NONE, val previous: String? = null, val updated: String? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            UOM.valueOf(parcel.readString()!!)
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (uom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(uom.name)
        }
        parcel.writeString(previous)
        parcel.writeString(updated)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmendData> {
        override fun createFromParcel(parcel: Parcel): AmendData {
            return AmendData(parcel)
        }

        override fun newArray(size: Int): Array<AmendData?> {
            return arrayOfNulls(size)
        }
    }
}
