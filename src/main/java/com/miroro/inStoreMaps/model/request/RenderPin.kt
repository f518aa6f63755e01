/*
 * Carries a pin-rendering request, a request type plus a payload holding a list of pins, that
 * Moshi can turn to and from JSON and that Android can pass through a Parcel. Each class writes
 * its fields in a fixed order and reads them back in that same order, from a constructor or
 * CREATOR. RenderPin writes the type name and then hands the parcel to Payload, which in turn
 * hands it to each Pin. In Pin, every nullable value that is not a string is preceded by a
 * presence flag, so its reader and writer must change together.
 */
package com.miroro.inStoreMaps.model.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RenderPin(val type: RenderPinRequestType, val payload: Payload): Parcelable {

    @JsonClass(generateAdapter = true)
    data class Payload(
        val pins: List<Pin>
    ): Parcelable {
        /**
         * Rebuilds the list by first reading the count that writeToParcel put down, then reading
         * one Pin per count from the same parcel; for an empty list the count is 0 and no Pin is
         * read.
         */
        constructor(parcelIn: Parcel): this(
            pins = mutableListOf<Pin>().apply {
                val size = parcelIn.readInt()
                repeat(size) {
                    this.add(Pin.CREATOR.createFromParcel(parcelIn))
                }
            }
        )
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Pins are written back to back with no marker per item, so the leading size is the
            // only way the reader knows where the list ends; two pins give the int 2 followed by
            // two full Pin records.
            parcel.writeInt(pins.size)
            pins.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Payload> {
                override fun createFromParcel(parcel: Parcel): Payload  = Payload(parcel)
                override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Pin(
        val type: String?,
        val zone: String?,
        val aisle: String?,
        val section: String?,
        val grouped: Boolean?,
        val selected: Boolean?,
        val id: Int?,
        val actionAlley: String? = null,
        val x: Double? = null,
        val y: Double? = null
    ): Parcelable {
        /**
         * Must read in exactly the order writeToParcel writes: four strings, then grouped,
         * selected and id, then actionAlley's string, then x and y. Each of grouped, selected, id,
         * x and y is a presence int followed by its value only when that int is non-zero.
         */
        constructor(parcelIn: Parcel): this(
            type = parcelIn.readString(),
            zone = parcelIn.readString(),
            aisle = parcelIn.readString(),
            section = parcelIn.readString(),
            grouped = if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0,
            selected = if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0,
            id = if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
            actionAlley = parcelIn.readString(),
            x = if (parcelIn.readInt() == 0) null else parcelIn.readDouble(),
            y = if (parcelIn.readInt() == 0) null else parcelIn.readDouble(),
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(zone)
            parcel.writeString(aisle)
            parcel.writeString(section)

            // A null Boolean is written as the single int 0, while true becomes 1,1 and false
            // becomes 1,0; the constructor reads the second int only after a non-zero flag.
            if (grouped == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (grouped) 1 else 0)
            }

            if (selected == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (selected) 1 else 0)
            }

            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }

            parcel.writeString(actionAlley)

            if (x == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(x)
            }

            if (y == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(y)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<Pin> {
                override fun createFromParcel(parcel: Parcel): Pin  = Pin(parcel)
                override fun newArray(size: Int): Array<Pin?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcels the enum by its constant name, and CREATOR rebuilds it with valueOf, which
        // throws IllegalArgumentException if the name matches no constant; the type string
        // property plays no part here.
        parcel.writeString(type.name)
        payload.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<RenderPin> {
            override fun createFromParcel(parcel: Parcel): RenderPin  = RenderPin(
                type = RenderPinRequestType.valueOf(parcel.readString()!!),
                payload = Payload.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<RenderPin?> = arrayOfNulls(size)
        }
    }

    enum class RenderPinRequestType(val type: String) {
        RENDER_PINS_REQUESTED("RENDER_PINS_REQUESTED"),
        ALTER_RENDERED_PINS_REQUESTED("ALTER_RENDERED_PINS_REQUESTED"),
        RENDER_XY_LOCATION_PINS("RENDER_XY_LOCATION_PINS")
    }
}
