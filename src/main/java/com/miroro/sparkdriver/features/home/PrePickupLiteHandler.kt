/*
 * Success path of a pre-pickup cancellation check, the counterpart of PrePickupErrorHandler. Here
 * the trip counts as started, so a whole-trip cancellation shows the sheet with tripStarted true.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary

class PrePickupLiteHandler(
    private val isTripCancellation: Boolean,
    private val presenter: HomeTripsPresenter,
    private val cancelledTripId: String,
    private val newPickupStop: NewPickupStop?,
    private val removedActivities: RemovedActivities?,
    private val tripSummary: TripSummary?
) : (ChainTripLite) -> Unit {

    override fun invoke(chainTripLite: ChainTripLite) {
        if (isTripCancellation) {
            presenter.showChainTripCancelledBottomSheet(cancelledTripId, true)
        } else {
            // A task cancellation takes the display id and trip id from the returned ChainTripLite
            // rather than cancelledTripId, and then logs the whole object.
            presenter.showOrderCancelDialog(
                newPickupStop,
                removedActivities,
                tripSummary,
                chainTripLite.tripMetaData.displayId,
                chainTripLite.tripId
            )
            presenter.logger.printLog("HomeTripsPresenter", "stop updated locally for tripId : $chainTripLite")
        }
    }
}
