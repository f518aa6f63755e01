/*
 * Holds an aisle-data request that carries only a type string, defaulting to AISLE_DATA_REQUESTED,
 * and converts it to JSON through Moshi and to an Android Parcel as that single string.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAisleData(
    val type: String = "AISLE_DATA_REQUESTED"
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetAisleData> {
        override fun createFromParcel(parcel: Parcel): GetAisleData {
            // The !! throws if the parcel yields a null string in place of the type.
            return GetAisleData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetAisleData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetAisleData> = Creator()
    }
}
