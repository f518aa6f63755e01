package com.miroro.sparkdriver.chaining.prePickupCancel.mapper

import com.miroro.sparkdriver.chaining.prePickupCancel.model.PrePickupOrderCancelUIModel
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary

/**
 * Builds the sheet shown when orders of a trip are cancelled before pickup: the trip before and
 * after the change (summary and offer price), the new pickup, what was removed, and the message.
 */
class PrePickupOrderCancelMapper(
    private val resourceWrapper: PrepPickupCancellationResourceWrapper
) {
    fun getPrePickupOrderCancelUiModel(
        newPickupStop: NewPickupStop? = null,
        removedActivities: RemovedActivities? = null,
        tripSummary: TripSummary? = null,
        displayId: String
    ) = PrePickupOrderCancelUIModel(
        displayId = displayId,
        oldTripSummaryToDisplay = tripSummary?.let {
            getTripSummary(it.oldStopCount, it.oldEstDistance, it.oldEstDuration)
        },
        newTripSummaryToDisplay = tripSummary?.let {
            getTripSummary(it.stopCount, it.estDistance, it.estDuration)
        },
        oldOfferPrice = tripSummary?.oldOfferPrice?.let(resourceWrapper::getOfferPrice),
        newOfferPrice = tripSummary?.offerPrice?.let(resourceWrapper::getOfferPrice),
        newPickupInfo = newPickupStop?.let { resourceWrapper.getPickupInfo(it.arrivalTime, it.location) },
        removedActivities = removedActivities,
        displayMessage = resourceWrapper.getOrderCancelledMessage(tripSummary, newPickupStop, removedActivities)
    )

    /**
     * A summary needs all three values; a missing one leaves it out.
     */
    private fun getTripSummary(stopCount: Int?, estDistance: Double?, estDuration: Double?): String? =
        if (stopCount != null && estDistance != null && estDuration != null) {
            resourceWrapper.getTripSummaryToDisplay(stopCount, estDistance, estDuration)
        } else {
            null
        }
}
