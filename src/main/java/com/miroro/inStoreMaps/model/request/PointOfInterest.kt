/*
 * Holds one map point of interest with an optional bounding box. It is read from JSON through
 * Moshi's generated adapter and passed between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must agree on field order. First come the five scalar fields in
 * declaration order; then each of the four bounds is written as an int flag, followed by its
 * double only when the flag is 1.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointOfInterest(
    val name: String,
    val internalName: String? = null,
    val typeId: Int,
    val floor: String,
    val iconUrl: String?,
    val minX: Double? = null,
    val maxX: Double? = null,
    val minY: Double? = null,
    val maxY: Double? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(name)
            it.writeString(internalName)
            it.writeInt(typeId)
            it.writeString(floor)
            it.writeString(iconUrl)
            // The 0/1 flag lets a null bound survive the trip, and the reader takes a double only
            // after a non-zero flag. For example, minX = 2.5 writes 1 then 2.5, while null writes
            // just 0.
            if (minX == null) { it.writeInt(0) } else { it.writeInt(1); it.writeDouble(minX)}
            if (maxX == null) { it.writeInt(0) } else { it.writeInt(1); it.writeDouble(maxX)}
            if (minY == null) { it.writeInt(0) } else { it.writeInt(1); it.writeDouble(minY)}
            if (maxY == null) { it.writeInt(0) } else { it.writeInt(1); it.writeDouble(maxY)}
        }
    }

    class Creator : Parcelable.Creator<PointOfInterest> {
        /**
         * Reads in exactly the write order. name and floor are asserted non-null, so a parcel laid
         * out differently can throw here.
         */
        override fun createFromParcel(parcel: Parcel): PointOfInterest {
            return PointOfInterest(
                parcel.readString()!!, // name
                parcel.readString(), // internalName
                parcel.readInt(), // typeId
                parcel.readString()!!, // floor
                parcel.readString(), // iconUrl
                parcel.readInt().let { if ( it == 0 ) return@let null; return@let parcel.readDouble() }, // minX
                parcel.readInt().let { if ( it == 0 ) return@let null; return@let parcel.readDouble() }, // maxX
                parcel.readInt().let { if ( it == 0 ) return@let null; return@let parcel.readDouble() }, // minY
                parcel.readInt().let { if ( it == 0 ) return@let null; return@let parcel.readDouble() } // maxY
            )
        }

        override fun newArray(size: Int): Array<PointOfInterest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PointOfInterest> = Creator()
    }
}
