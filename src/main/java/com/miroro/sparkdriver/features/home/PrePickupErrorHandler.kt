/*
 * Error path of a pre-pickup cancellation check. A TripNotStartedException leads the presenter to
 * show the matching cancellation UI; any other error is only logged.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.data.model.common.TripNotStartedException
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary

class PrePickupErrorHandler(
    private val isTripCancellation: Boolean,
    private val presenter: HomeTripsPresenter,
    private val cancelledTripId: String,
    private val newPickupStop: NewPickupStop?,
    private val removedActivities: RemovedActivities?,
    private val tripSummary: TripSummary?
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // For a whole-trip cancellation, the cancelled sheet is shown with tripStarted false. For
        // a task cancellation, the order-cancel dialog uses the display id carried by the
        // exception, together with cancelledTripId.
        if (error is TripNotStartedException) {
            if (isTripCancellation) {
                presenter.showChainTripCancelledBottomSheet(cancelledTripId, false)
            } else {
                presenter.showOrderCancelDialog(
                    newPickupStop,
                    removedActivities,
                    tripSummary,
                    error.displayId,
                    cancelledTripId
                )
            }
        } else {
            presenter.logger.printErrorLog("HomeTripsPresenter", error, "Error in trip or order cancellation")
        }
    }
}
