/*
 * Describes a store position as required zone, aisle and section strings. It converts to JSON
 * through a generated Moshi adapter and passes through Android Parcels as three strings written in
 * that order.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Location(
        val zone: String,
        val aisle: String,
        val section: String
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zone)
        parcel.writeString(aisle)
        parcel.writeString(section)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Reads in the same order as writeToParcel. Each string is asserted non-null because
            // every field is declared non-null.
            return Location(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }

}
