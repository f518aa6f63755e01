/*
 * Handles a failed check during a trip or order cancellation. A TripNotStartedException still
 * produces a cancellation message for the user, and any other error is only logged. The
 * constructor holds everything both branches need, so one instance is built per cancellation, with
 * isTripCancellation choosing between them.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.common.TripNotStartedException
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary

internal class HomeBottomSheetPresenterCancellationCheckError(
    private val isTripCancellation: Boolean,
    private val presenter: HomeBottomSheetPresenter,
    private val cancelledTripId: String,
    private val newPickupStop: NewPickupStop?,
    private val removedActivities: RemovedActivities?,
    private val tripSummary: TripSummary?
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Only this exception type leads to UI. The display id for the order dialog comes from the
        // exception itself, since no loaded trip is available here.
        if (throwable is TripNotStartedException) {
            if (isTripCancellation)
                // Passes false as the second argument, whereas the success path in
                // HomeBottomSheetPresenterCancellationTripLoaded passes true for the same sheet.
                presenter.showTripCancelledBottomSheet(cancelledTripId, false)
            else
                presenter.showOrderCancelDialog(
                    newPickupStop, removedActivities, tripSummary,
                    throwable.displayId, cancelledTripId
                )
        } else
            presenter.logger.printErrorLog("HomeBottomSheetPresenter", throwable, "Error in trip or order cancellation")
    }
}
