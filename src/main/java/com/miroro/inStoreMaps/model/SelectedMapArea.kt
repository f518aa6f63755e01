/*
 * Models a selected region of a store map: an optional center, optional corners, groups of
 * overlapping pin strings and a list of typed pins. It can be read from JSON and passed between
 * Android components as a Parcel. Each nullable field goes into the parcel behind an int presence
 * flag (1 present, 0 absent), and each list goes in behind its size. So createFromParcel must read
 * the fields in exactly the order writeToParcel writes them. The height and width extensions
 * derive the box size from the two corners.
 */
package com.miroro.inStoreMaps.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedMapArea(
    val newPinsRendered: Boolean? = null,
    val center: CoordinatePair? = null,
    var topLeft: CoordinatePair? = null,
    var bottomRight: CoordinatePair? = null,
    val overlappingPins: List<List<String>> = listOf(),
    val pins: List<Pin> = listOf(),
) : Parcelable {
    @JsonClass(generateAdapter = true)
    data class Pin(
        val type: String,
        val id: Int?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            // type is non-null, so the matching readString()!! on read gets back the string
            // written here.
            dest.writeString(this.type)
            // A presence flag precedes the id, which is only written when set
            if (this.id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.id)
            }
        }

        /**
         * isPointOfInterest compares against these ids, so any other type string, including
         * unknown ones, counts as not a point of interest.
         */
        enum class PinType(
            val id: String,
        ) {
            AisleSection("aisle-section"),
            PointOfInterest("point-of-interest")
        }

        fun isPointOfInterest(): Boolean = type == PinType.PointOfInterest.id

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Pin> =
                object : Parcelable.Creator<Pin> {
                    // Reads type, then the presence flag; the second readInt runs only when the
                    // flag is non-zero. For example, the ints 1, 42 give id 42, while a lone 0
                    // gives null.
                    override fun createFromParcel(parcel: Parcel): Pin =
                        Pin(
                            parcel.readString()!!,
                            if (parcel.readInt() == 0) null else parcel.readInt()
                        )

                    override fun newArray(size: Int): Array<Pin?> = arrayOfNulls(size)
                }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.run {
            // A null Boolean writes only the 0 flag; otherwise the flag is followed by 1 for true
            // or 0 for false.
            newPinsRendered?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            center?.let {
                writeInt(1)
                // The pair is written inline rather than through writeParcelable, so no class name
                // goes into the stream and the reader must call CoordinatePair.CREATOR directly.
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)

            topLeft?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)

            bottomRight?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)

            writeInt(overlappingPins.size) // Write the size of the outer list
            // writeStringList stores each inner list's own length, which createStringArrayList
            // reads back.
            overlappingPins.forEach { innerList ->
                writeStringList(innerList)
            }

            writeInt(pins.size) // Write the size of the pins list
            pins.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        /**
         * Reads a SelectedMapArea back in the order writeToParcel wrote it
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedMapArea> =
            object : Parcelable.Creator<SelectedMapArea> {
                override fun createFromParcel(parcel: Parcel): SelectedMapArea =
                    SelectedMapArea(
                        newPinsRendered = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        center =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            CoordinatePair.CREATOR.createFromParcel(
                                parcel
                            )
                        },
                        topLeft =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            CoordinatePair.CREATOR.createFromParcel(
                                parcel
                            )
                        },
                        bottomRight =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            CoordinatePair.CREATOR.createFromParcel(
                                parcel
                            )
                        },
                        overlappingPins =
                        List(parcel.readInt()) {
                            // Inner lists are never written as null, so parcels produced by
                            // writeToParcel always satisfy this assertion.
                            parcel.createStringArrayList()!!
                        },
                        pins = List(parcel.readInt()) { Pin.CREATOR.createFromParcel(parcel) }
                    )

                override fun newArray(size: Int): Array<SelectedMapArea?> = arrayOfNulls(size)
            }
    }
}

fun SelectedMapArea.height(): Float {
    // Yields 0 when either corner is missing. With topLeft y 20 and bottomRight y 50 the height is
    // 30f. Corner order is not checked, so a bottomRight above topLeft gives a negative value.
    val height = bottomRight?.let { end -> topLeft?.let { start -> end.y - start.y } } ?: 0
    return height.toFloat()
}

fun SelectedMapArea.width(): Float {
    // Same scheme on x: topLeft x 10 and bottomRight x 35 give 25f, and a missing corner gives 0f.
    val width = bottomRight?.let { end -> topLeft?.let { start -> end.x - start.x } } ?: 0
    return width.toFloat()
}
