package com.miroro.sparkdriver.data.model.inapp

import android.os.Parcel
import android.os.Parcelable

/**
 * Pagination data model for notification request properties
 *
 * @param count represents total count of records
 * @param hasNext represents whether a next page exists
 * @param pageNo represents current page no
 * @param pageSize represents elements every page limit
 */
data class Pagination(
        val count: Int,
        val hasNext: Boolean,
        val pageNo: Int,
        val pageSize: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pagination> = object : Parcelable.Creator<Pagination> {
            // Argument order follows writeToParcel: count, hasNext as an int, pageNo, pageSize.
            override fun createFromParcel(parcel: Parcel) = Pagination(parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt())

            override fun newArray(size: Int): Array<out Pagination?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(count)
            // hasNext is stored as 1 or 0. Any nonzero int reads back as true.
            writeInt(if (hasNext) 1 else 0)
            writeInt(pageNo)
            writeInt(pageSize)
        }
    }
}
