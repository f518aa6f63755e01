/*
 * Holds a return label's name, order and barcode strings, movable by either Java serialization or
 * an Android Parcel.
 */
package com.miroro.sparkdriver.chaining.dropoff.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class ReturnLabelBarcode(val name: String, val order: String, val barcode: String) : Serializable, Parcelable {
    class Creator : Parcelable.Creator<ReturnLabelBarcode> {
        /**
         * Reads must follow the write order in writeToParcel (name, order, barcode); the non-null
         * asserts throw if a parcel holds null in any of these slots.
         */
        override fun createFromParcel(parcel: Parcel): ReturnLabelBarcode {
            return ReturnLabelBarcode(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReturnLabelBarcode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnLabelBarcode> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(order)
        dest.writeString(barcode)
    }
}
