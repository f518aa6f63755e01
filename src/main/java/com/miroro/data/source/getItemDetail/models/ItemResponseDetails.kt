/*
 * Carries an item's name, UPC, location lists, size-keyed image URLs and store coordinates across
 * Android Parcels. writeToParcel writes fields in a fixed order, with a count before the map and
 * the coordinate list, and Creator.createFromParcel reads them back in that same order, so a
 * change to one side must be mirrored in the other. Coordinates are written and read by
 * ItemCoords' own methods.
 */
package com.miroro.data.source.getItemDetail.models

import android.os.Parcel
import android.os.Parcelable

data class ItemResponseDetails(
    val itemName: String = "",
    val upc: String,
    val salesFloorLocations: List<String> = emptyList(),
    val backroomLocations: List<String> = emptyList(),
    val itemImageUrlsBySize: Map<Int, String> = emptyMap(),
    val storeLocationCoords: List<ItemCoords> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeString(upc)
        parcel.writeStringList(salesFloorLocations)
        parcel.writeStringList(backroomLocations)
        // The size goes first so the reader knows how many int/string pairs follow; a map with two
        // entries writes 2, then two pairs.
        parcel.writeInt(itemImageUrlsBySize.size)
        itemImageUrlsBySize.forEach { (size, url) ->
            parcel.writeInt(size)
            parcel.writeString(url)
        }
        parcel.writeInt(storeLocationCoords.size)
        storeLocationCoords.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<ItemResponseDetails> {
        override fun createFromParcel(parcel: Parcel): ItemResponseDetails {
            val itemName = parcel.readString() ?: ""
            // A null string becomes empty, so upc is never null after unparceling.
            val upc = parcel.readString().orEmpty()
            val salesFloorLocations = parcel.createStringArrayList().orEmpty()
            val backroomLocations = parcel.createStringArrayList().orEmpty()
            val imageCount = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written.
            val itemImageUrlsBySize = LinkedHashMap<Int, String>(imageCount).also { map ->
                repeat(imageCount) {
                    map[parcel.readInt()] = parcel.readString().orEmpty()
                }
            }
            val coordsCount = parcel.readInt()
            val storeLocationCoords = ArrayList<ItemCoords>(coordsCount).also { coords ->
                repeat(coordsCount) {
                    coords.add(ItemCoords.CREATOR.createFromParcel(parcel))
                }
            }
            return ItemResponseDetails(
                itemName,
                upc,
                salesFloorLocations,
                backroomLocations,
                itemImageUrlsBySize,
                storeLocationCoords
            )
        }

        override fun newArray(size: Int): Array<ItemResponseDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemResponseDetails> = Creator()
    }
}
