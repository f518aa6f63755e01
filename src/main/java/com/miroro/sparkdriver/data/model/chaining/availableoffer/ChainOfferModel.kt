/*
 * Parcelable snapshot of a chain offer's trip ID, expiry, availability flags, pickup time and
 * start point, marshalled by hand. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that exact order, so both must change together.
 * Booleans travel as ints, 1 for true and 0 for false. The nested StartPoint is written inline by
 * its own writeToParcel and rebuilt through StartPoint.CREATOR.
 */
package com.miroro.sparkdriver.data.model.chaining.availableoffer

import android.os.Parcel
import android.os.Parcelable
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint

data class ChainOfferModel(
    val tripId: String,
    val expiry: Long,
    val shouldDisplayTimer: Boolean,
    val isAvailable: Boolean,
    var isTakenAlready: Boolean,
    var isExpired: Boolean,
    val driverOfferId: String,
    val pickupTime: Long,
    val startPoint: StartPoint,
    var isExpressDelivery: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripId)
        parcel.writeLong(expiry)
        parcel.writeInt(if (shouldDisplayTimer) 1 else 0)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(if (isTakenAlready) 1 else 0)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeString(driverOfferId)
        parcel.writeLong(pickupTime)
        // StartPoint is written in place with no null marker, so the reader must call
        // StartPoint.CREATOR at this same position.
        startPoint.writeToParcel(parcel, flags)
        parcel.writeInt(if (isExpressDelivery) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChainOfferModel> {
        override fun createFromParcel(parcel: Parcel): ChainOfferModel {
            return ChainOfferModel(
                tripId = parcel.readString()!!,
                expiry = parcel.readLong(),
                shouldDisplayTimer = parcel.readInt() != 0,
                isAvailable = parcel.readInt() != 0,
                isTakenAlready = parcel.readInt() != 0,
                isExpired = parcel.readInt() != 0,
                driverOfferId = parcel.readString()!!,
                pickupTime = parcel.readLong(),
                startPoint = StartPoint.CREATOR.createFromParcel(parcel),
                isExpressDelivery = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChainOfferModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChainOfferModel> = Creator()
    }
}
