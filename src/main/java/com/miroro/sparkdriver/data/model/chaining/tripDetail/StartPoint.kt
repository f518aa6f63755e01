/*
 * Holds a trip's starting stop so it can move between Android components through a Parcel or Java
 * serialization. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class StartPoint(
    val stopType: String,
    val label: String,
    val logo: String? = null,
	val clientId: Int? = null,
	val clientInstructions: String? = null,
	val fulfillmentType: String? = null
): Parcelable, Serializable {
    /**
     * Rebuilds an instance from a parcel; a null stopType or label there throws at the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        // a leading 0 marks a missing clientId
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stopType)
        parcel.writeString(label)
        parcel.writeString(logo)
        // A flag int comes before clientId so that null differs from a real 0; for example,
        // clientId 7 writes 1, then 7.
        if (clientId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clientId)
        }
        parcel.writeString(clientInstructions)
        parcel.writeString(fulfillmentType)
    }
	
    companion object CREATOR: Parcelable.Creator<StartPoint> {
        override fun createFromParcel(parcel: Parcel) = StartPoint(parcel)
        override fun newArray(size: Int): Array<StartPoint?> = arrayOfNulls(size)
    }
}
