/*
 * Records whether the return and shopping activities were removed, and parcels the two flags in a
 * fixed order.
 */
package com.miroro.sparkdriver.data.model.notification.chaining

import android.os.Parcel
import android.os.Parcelable

data class RemovedActivities(
    val isReturnRemoved: Boolean,
    val isShoppingRemoved: Boolean
) : Parcelable {
    /**
     * Booleans travel as ints, 1 for true and 0 for false; on reading, any nonzero value counts as
     * true. The return flag always comes before the shopping flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isReturnRemoved) 1 else 0)
        parcel.writeInt(if (isShoppingRemoved) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemovedActivities> {
        override fun createFromParcel(parcel: Parcel): RemovedActivities {
            return RemovedActivities(parcel)
        }

        override fun newArray(size: Int): Array<RemovedActivities?> {
            return arrayOfNulls(size)
        }
    }
}
