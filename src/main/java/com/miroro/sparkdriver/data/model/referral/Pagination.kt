/*
 * Describes one page of a paged result and carries it across Parcels. hasData is true when more
 * pages follow or when this is the first page.
 */
package com.miroro.sparkdriver.data.model.referral

import android.os.Parcel
import android.os.Parcelable

data class Pagination(
    val totalSize: Int,
    val pageNo: Int,
    val pageSize: Int,
    val hasNext: Boolean
) : Parcelable {
    /**
     * Not written to the parcel, so every instance, including a restored one, starts at 0.
     */
    private var firstPage = 0
    /**
     * For example, pageNo 0 with hasNext false gives true, but pageNo 2 with hasNext false gives
     * false.
     */
    fun hasData(): Boolean {
        return hasNext || pageNo == firstPage
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(totalSize)
        parcel.writeInt(pageNo)
        parcel.writeInt(pageSize)
        // Stored as 1 or 0 to match the != 0 check in the Parcel constructor.
        parcel.writeInt(if (hasNext) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pagination> {
        override fun createFromParcel(parcel: Parcel): Pagination {
            return Pagination(parcel)
        }

        override fun newArray(size: Int): Array<Pagination?> {
            return arrayOfNulls(size)
        }
    }

}
