/*
 * Holds the zone, aisle and section of a tapped pin plus optional floor, count, selection,
 * seasonal flag and grouped locations, and can be parcelled or serialized to JSON. Parcelling is
 * hand-written: writeToParcel and the Parcel constructor must read and write the same fields in
 * the same order, with each nullable value preceded by a 0/1 presence int.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * JSON reading and writing is done by the generated PinClickedDataJsonAdapter, not by the
 * Parcelable code below.
 */
@JsonClass(generateAdapter = true)
data class PinClickedData(
    val zone: String,
    val aisle: String,
    val section: String,
    val floor: Double? = 0.0,
    val count: Double? = 0.0,
    val selected: Boolean? = null,
    val isSeasonal: Boolean? = null,
    val groupedPins: List<Location>? = null
): Parcelable {
    /**
     * Rebuilds from the exact sequence writeToParcel produced: it passes null explicitly when the
     * flag is 0, so a parcelled null floor stays null rather than taking the 0.0 default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // Element count followed by each location written without a null flag
            val size = parcel.readInt()
            // The size read above only presizes the list; a negative or corrupt size would make
            // ArrayList throw here.
            val list = ArrayList<Location>(size)
            for (index in 0 until size) {
                // Each Location is read inline via its CREATOR, matching the direct writeToParcel
                // calls below.
                list.add(Location.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    /**
     * Example layout for floor=2.0, all other optionals null: three strings, then 1, 2.0, then 0,
     * 0, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zone)
        parcel.writeString(aisle)
        parcel.writeString(section)
        if (floor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(floor)
        }
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(count)
        }
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans have no single-int null form, so they take two ints: the presence flag,
            // then 1 for true or 0 for false.
            parcel.writeInt(if (selected) 1 else 0)
        }
        if (isSeasonal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSeasonal) 1 else 0)
        }
        if (groupedPins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many Location records follow.
            parcel.writeInt(groupedPins.size)
            for (location in groupedPins) {
                location.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinClickedData> {
            override fun createFromParcel(parcel: Parcel): PinClickedData {
                return PinClickedData(parcel)
            }

            override fun newArray(size: Int): Array<PinClickedData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
