/*
 * Carries a trip amendment notification (trip id, optional price amendment, optional new trip
 * duration) between Android components as a Parcelable. It writes and reads the three fields in
 * one fixed order.
 */
package com.miroro.sparkdriver.chaining.tripAmend.model

import android.os.Parcel
import android.os.Parcelable

import com.miroro.sparkdriver.data.model.notification.AmendData

data class AmendNotificationData(val tripId : String,
                                 val amendPrice : AmendData?,
                                 val newTripDuration : String? ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripId)
        parcel.writeParcelable(amendPrice, flags)
        parcel.writeString(newTripDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmendNotificationData> {
        /**
         * Reads must mirror the write order in writeToParcel. The trip id is forced non-null with
         * !!, so a parcel whose first string is null throws here.
         */
        override fun createFromParcel(parcel: Parcel): AmendNotificationData = AmendNotificationData(
            parcel.readString()!!,
            parcel.readParcelable(AmendNotificationData::class.java.classLoader),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AmendNotificationData?> {
            return arrayOfNulls(size)
        }
    }

}
