/*
 * Lets category values travel in a Parcel by writing the constant's name and reading it back
 * through valueOf.
 */
package com.miroro.sparkdriver.data.model

import android.os.Parcel
import android.os.Parcelable

enum class ContextAwareCategory : Parcelable {
    DELIVERY,
    GETTING_STARTED,
    OFFER_ACCEPTANCE,
    EARNINGS,
    ARRIVAL_AND_PICKUP,
    RETURNS,
    SHOPPING_AND_DELIVERY,
    TROUBLESHOOTING,
    USING_THE_APP,
    DROP_OFF_AND_RETURNS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both sides must share the same constant names, because a renamed constant makes valueOf
        // throw on read.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ContextAwareCategory> {
        override fun createFromParcel(source: Parcel): ContextAwareCategory =
            valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<ContextAwareCategory?> =
            arrayOfNulls(size)
    }
}
