/*
 * Holds the text shown when an order is cancelled before pickup and moves it between components
 * through a hand-written Parcel format. writeToParcel and CREATOR must handle fields in the same
 * order: six strings, the RemovedActivities parcelable, then displayMessage. Reordering one side
 * without the other makes every later read pick up the wrong field.
 */
package com.miroro.sparkdriver.chaining.prePickupCancel.model

import android.os.Parcel
import android.os.Parcelable

import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities

data class PrePickupOrderCancelUIModel(
    val displayId: String,
    val oldTripSummaryToDisplay: String? = null,
    val newTripSummaryToDisplay: String? = null,
    val oldOfferPrice: String? = null,
    val newOfferPrice: String? = null,
    val newPickupInfo: String? = null,
    val removedActivities: RemovedActivities? = null,
    val displayMessage: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // displayId is non-null, so createFromParcel asserts it back with !!.
        parcel.writeString(displayId)
        parcel.writeString(oldTripSummaryToDisplay)
        parcel.writeString(newTripSummaryToDisplay)
        parcel.writeString(oldOfferPrice)
        parcel.writeString(newOfferPrice)
        parcel.writeString(newPickupInfo)
        // Written with its class name so readParcelable can rebuild it; null is allowed.
        parcel.writeParcelable(removedActivities, flags)
        parcel.writeString(displayMessage)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrePickupOrderCancelUIModel> {
            override fun createFromParcel(parcel: Parcel): PrePickupOrderCancelUIModel {
                // Reads positionally in write order; readParcelable uses this class's loader to
                // find RemovedActivities.
                return PrePickupOrderCancelUIModel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(PrePickupOrderCancelUIModel::class.java.classLoader),
                    parcel.readString()
                )
            }

            // Supplies null-filled arrays for unparcelling many models at once.
            override fun newArray(size: Int): Array<PrePickupOrderCancelUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
