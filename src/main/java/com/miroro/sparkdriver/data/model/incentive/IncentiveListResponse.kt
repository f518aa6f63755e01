/*
 * Holds one page of incentives plus paging info and parcels it by hand. Fields go out as two
 * strings, then an item count with the items, then the pagination block, and the constructor reads
 * them back in that order.
 */
package com.miroro.sparkdriver.data.model.incentive

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class IncentiveListResponse(
    val driverUserId: String,
    val deliveryArea: String,
    val incentives: List<IncentiveDetails>,
    val pagination: IncentivePagination
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        // Item count followed by the items
        List(parcel.readInt()) { parcelableCreator<IncentiveDetails>().createFromParcel(parcel) },
        pagination = IncentivePagination.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(driverUserId)
        parcel.writeString(deliveryArea)
        // The list type is non-null, so no presence flag is written; an empty list writes just a 0
        // count.
        parcel.writeInt(incentives.size)
        for (incentive in incentives) {
            incentive.writeToParcel(parcel, flags)
        }
        pagination.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncentiveListResponse> {
        override fun createFromParcel(parcel: Parcel): IncentiveListResponse {
            return IncentiveListResponse(parcel)
        }

        override fun newArray(size: Int): Array<IncentiveListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
