/*
 * Holds one progress counter for a named event, comparing a target with an actual count. It moves
 * across Android Parcels by writing and reading its fields in one fixed order.
 */
package com.miroro.sparkdriver.data.model.referral

import android.os.Parcel
import android.os.Parcelable

data class EventProgress(
    val summary: String,
    val eventName: EventNameType,
    val target: Int,
    val actual: Int
) : Parcelable {

    /**
     * True only when the event is TRIP_COMPLETED.
     */
    val isTripCompleted: Boolean
        get() = eventName == EventNameType.TRIP_COMPLETED

    /**
     * Reads the fields in the same order writeToParcel writes them. The enum is rebuilt from its
     * name, so valueOf throws if the string matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        EventNameType.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(summary)
        parcel.writeString(eventName.name)
        parcel.writeInt(target)
        parcel.writeInt(actual)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventProgress> {
        override fun createFromParcel(parcel: Parcel): EventProgress {
            return EventProgress(parcel)
        }

        override fun newArray(size: Int): Array<EventProgress?> {
            return arrayOfNulls(size)
        }
    }

}
