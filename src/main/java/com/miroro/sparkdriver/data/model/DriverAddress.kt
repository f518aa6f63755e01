/*
 * Postal address that Gson reads from JSON and that passes between components as a Parcel or
 * through Java serialization. Besides the property names, Gson accepts the alternate keys line1,
 * line2 and zipcode. writeToParcel and the Parcel constructor use the same order of seven strings,
 * and the companion object named CREATOR provides the static field Android looks up.
 */
package com.miroro.sparkdriver.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverAddress(
    @SerializedName(value = "addressLine1", alternate = ["line1"])
    val addressLine1: String,
    @SerializedName(value = "addressLine2", alternate = ["line2"])
    val addressLine2: String? = null,
    val city: String,
    val state: String,
    val county: String? = null,
    @SerializedName(value = "zipCode", alternate = ["zipcode"])
    val zipCode: String,
    val country: String
) : Parcelable, Serializable {

    /**
     * Reads back in write order; addressLine2 and county may be null, and the other five are
     * asserted non-null with !!.
     */
    constructor(parcel: Parcel) : this(
            addressLine1 = parcel.readString()!!,
            addressLine2 = parcel.readString(),
            city = parcel.readString()!!,
            state = parcel.readString()!!,
            county = parcel.readString(),
            zipCode = parcel.readString()!!,
            country = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(addressLine1)
        writeString(addressLine2)
        writeString(city)
        writeString(state)
        writeString(county)
        writeString(zipCode)
        writeString(country)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DriverAddress> {
        override fun createFromParcel(parcel: Parcel) = DriverAddress(parcel)

        override fun newArray(size: Int) = arrayOfNulls<DriverAddress>(size)
    }
}
