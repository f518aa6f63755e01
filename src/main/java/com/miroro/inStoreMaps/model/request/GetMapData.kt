/*
 * Holds a map-data request that carries only a type string, defaulting to MAP_DATA_REQUESTED, and
 * converts it to JSON through Moshi and to an Android Parcel as that single string.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMapData(
    val type: String = "MAP_DATA_REQUESTED"
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetMapData> {
        override fun createFromParcel(parcel: Parcel): GetMapData {
            // The !! throws if the parcel yields a null string in place of the type.
            return GetMapData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetMapData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMapData> = Creator()
    }
}
