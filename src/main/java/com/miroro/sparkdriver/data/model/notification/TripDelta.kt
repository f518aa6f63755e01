/*
 * Pairs optional price and duration changes, each an AmendData, and parcels them by delegating to
 * AmendData's own parcel code. An int presence flag comes before each field, and reading consumes
 * flags and bodies in exactly the order they were written.
 */
package com.miroro.sparkdriver.data.model.notification

import android.os.Parcel
import android.os.Parcelable

data class TripDelta(val price: AmendData? = null, val duration: AmendData? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            AmendData.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            AmendData.createFromParcel(parcel)
        } else {
            null
        }
    )

    /**
     * With price set and duration null, the parcel holds 1, then the price's AmendData fields,
     * then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            duration.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDelta> {
        override fun createFromParcel(parcel: Parcel): TripDelta {
            return TripDelta(parcel)
        }

        override fun newArray(size: Int): Array<TripDelta?> {
            return arrayOfNulls(size)
        }
    }
}
