/*
 * Carries paging state (total, page number, page size and whether more pages follow) and parcels
 * it as four ints in declaration order, read back in that same order.
 */
package com.miroro.sparkdriver.data.model.incentive

import android.os.Parcel
import android.os.Parcelable

data class IncentivePagination(
    val totalSize: Int,
    val pageNo: Int,
    val pageSize: Int,
    val hasNext: Boolean
) : Parcelable {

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
        parcel.writeInt(if (hasNext) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncentivePagination> {
        override fun createFromParcel(parcel: Parcel): IncentivePagination {
            return IncentivePagination(parcel)
        }

        override fun newArray(size: Int): Array<IncentivePagination?> {
            return arrayOfNulls(size)
        }
    }
}
