/*
 * Success counterpart to HomeBottomSheetPresenterCancellationCheckError, run with the loaded
 * ChainTripLite. A trip cancellation shows the cancelled-trip sheet with true. Otherwise the
 * order-cancel dialog is shown, followed by a log line.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary

internal class HomeBottomSheetPresenterCancellationTripLoaded(
    private val isTripCancellation: Boolean,
    private val presenter: HomeBottomSheetPresenter,
    private val cancelledTripId: String,
    private val newPickupStop: NewPickupStop?,
    private val removedActivities: RemovedActivities?,
    private val tripSummary: TripSummary?
) : (ChainTripLite) -> Unit {
    override fun invoke(chainTrip: ChainTripLite) {
        if (isTripCancellation) {
            presenter.showTripCancelledBottomSheet(cancelledTripId, true)
        } else {
            // Takes the display id and trip id from chainTrip rather than from cancelledTripId,
            // which this branch does not read.
            presenter.showOrderCancelDialog(
                newPickupStop, removedActivities, tripSummary, chainTrip.tripMetaData.displayId,
                chainTrip.tripId
            )
            presenter.logger.printLog("HomeBottomSheetPresenter", "stop updated locally for tripId : $chainTrip")
        }
    }
}
