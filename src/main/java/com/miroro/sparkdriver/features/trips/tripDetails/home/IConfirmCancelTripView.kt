package com.miroro.sparkdriver.features.trips.tripDetails.home

import com.miroro.sparkdriver.data.model.reason.RejectActionType

/**
 * A trip screen from which the driver can cancel the trip: it asks for confirmation, then closes
 * with the cancelled trip's message.
 */
interface IConfirmCancelTripView {

    fun showConfirmCancelTripBottomSheet(
        rejectActionType: RejectActionType,
        tripId: String,
        message: String,
        isReturn: Boolean,
        totalPriceValue: Double = 0.0
    )

    fun cancelTripSuccess(message: String)
}
