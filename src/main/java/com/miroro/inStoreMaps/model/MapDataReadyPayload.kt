/*
 * Holds optional store-map data: departments, points of interest, floor names, boundary boxes, a
 * height string and a restroom count. It is mapped to JSON via its generated adapter and can be
 * written to an Android Parcel. writeToParcel writes the fields in declaration order. Each
 * nullable list and the count get a 0/1 flag first, and each list is also preceded by its size.
 * Creator's createFromParcel must read in that same order. Every field defaults to null, so a JSON
 * key that is absent leaves its field null.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.miroro.inStoreMaps.model.request.BoundingBox
import com.miroro.inStoreMaps.model.request.Department
import com.miroro.inStoreMaps.model.request.PointOfInterest

import java.util.ArrayList

/**
 * This data class represents the payload of a map data ready message.
 *
 * @property departments: A list of departments.
 * @property pointsOfInterest: A list of points of interest.
 * @property floors: A list of floors.
 * @property mapBoundaries: A list of bounding boxes that define the map boundaries.
 * @property mapHeight: The height of the map.
 * @property restRoomCount: The number of restrooms.
 */
@JsonClass(generateAdapter = true)
data class MapDataReadyPayload(
    val departments: MutableList<Department>? = null,

    val pointsOfInterest: MutableList<PointOfInterest>? = null,

    val floors: MutableList<String>? = null,

    val mapBoundaries: List<BoundingBox>? = null,

    val mapHeight: String? = null,

    val restRoomCount: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence marker.
        if (departments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many elements to create. For example, two departments
            // write 1, then 2, then each department's fields in turn.
            parcel.writeInt(departments.size)
            for (department in departments) {
                department.writeToParcel(parcel, flags)
            }
        }
        if (pointsOfInterest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pointsOfInterest.size)
            for (interest in pointsOfInterest) {
                interest.writeToParcel(parcel, flags)
            }
        }
        // Floors use the platform's string-list writer, which encodes null itself, so no separate
        // flag is written here.
        parcel.writeStringList(floors)
        if (mapBoundaries == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mapBoundaries.size)
            for (box in mapBoundaries) {
                box.writeToParcel(parcel, flags)
            }
        }
        // writeString encodes a null mapHeight on its own, without an extra flag.
        parcel.writeString(mapHeight)
        if (restRoomCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag is needed because a plain int slot has no way to represent a null count.
            parcel.writeInt(restRoomCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MapDataReadyPayload> {
        override fun createFromParcel(parcel: Parcel): MapDataReadyPayload {
            val departments: ArrayList<Department>?
            if (parcel.readInt() == 0) {
                departments = null
            } else {
                val size = parcel.readInt()
                // The count written by writeToParcel sizes the list. Department's CREATOR then
                // consumes each element's fields in the order they were written.
                departments = ArrayList(size)
                for (i in 0 until size) {
                    departments.add(Department.CREATOR.createFromParcel(parcel))
                }
            }
            val pointsOfInterest: ArrayList<PointOfInterest>?
            if (parcel.readInt() == 0) {
                pointsOfInterest = null
            } else {
                val size = parcel.readInt()
                pointsOfInterest = ArrayList(size)
                for (i in 0 until size) {
                    pointsOfInterest.add(PointOfInterest.CREATOR.createFromParcel(parcel))
                }
            }
            val floors = parcel.createStringArrayList()
            val mapBoundaries: ArrayList<BoundingBox>?
            if (parcel.readInt() == 0) {
                mapBoundaries = null
            } else {
                val size = parcel.readInt()
                mapBoundaries = ArrayList(size)
                for (i in 0 until size) {
                    mapBoundaries.add(BoundingBox.CREATOR.createFromParcel(parcel))
                }
            }
            val mapHeight = parcel.readString()
            // A zero flag means null; any nonzero flag means the next int is the count.
            val restRoomCount = if (parcel.readInt() != 0) parcel.readInt() else null
            // Arguments are positional and must follow the constructor's declaration order.
            return MapDataReadyPayload(departments, pointsOfInterest, floors, mapBoundaries, mapHeight, restRoomCount)
        }

        override fun newArray(size: Int): Array<MapDataReadyPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapDataReadyPayload> = Creator()
    }
}
