/*
 * Holds a department as a required name, a numeric id and an optional floor. Moshi maps it to JSON
 * under the property names, and the Parcel form writes name, id and floor in that order.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Department(
    val name: String,
    val id: Double,
    val floor: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(id)
        parcel.writeString(floor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Department> {
        override fun createFromParcel(parcel: Parcel): Department {
            // Floor is read without !! because a null written by writeString comes back as null.
            return Department(parcel.readString()!!, parcel.readDouble(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Department> = Creator()
    }
}
