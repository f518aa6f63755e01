/*
 * Carries a pickup stop's id, location and arrival time through an Android Parcel, reading the
 * fields in the same order they are written.
 */
package com.miroro.sparkdriver.data.model.notification.chaining

import android.os.Parcel
import android.os.Parcelable

data class NewPickupStop(
    val stopId: String,
    val location: String,
    val arrivalTime: Long
) : Parcelable {
    /**
     * Both strings are required, so a null read from the parcel throws at the !! before the object
     * is built.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stopId)
        parcel.writeString(location)
        parcel.writeLong(arrivalTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewPickupStop> {
        override fun createFromParcel(parcel: Parcel): NewPickupStop {
            return NewPickupStop(parcel)
        }

        override fun newArray(size: Int): Array<NewPickupStop?> {
            return arrayOfNulls(size)
        }
    }
}
