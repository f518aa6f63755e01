package com.miroro.sparkdriver.data.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A position (degrees) recorded during a delivery; 0.0, 0.0 when none was recorded. Parcelled
 * field by field inside DeliveryChecklistState.
 */
data class LocationDetails(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable, Serializable {

    /** True for the default 0.0/0.0, which stands for a location not set yet. */
    val isNotSet: Boolean
        get() = latitude == 0.0 && longitude == 0.0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationDetails> {
        override fun createFromParcel(parcel: Parcel) = LocationDetails(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<LocationDetails?> = arrayOfNulls(size)
    }
}
