/*
 * Pairs an option's shown text with its value and parcels them as two strings, text first and then
 * value, read back in the same order.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable

data class OptionItem(val text: String, val value: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OptionItem> {
        override fun createFromParcel(parcel: Parcel): OptionItem {
            // Throws if either string reads back as null.
            return OptionItem(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OptionItem?> = arrayOfNulls(size)
    }

    override fun toString(): String {
        return "Option(text=$text, value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
    }
}
