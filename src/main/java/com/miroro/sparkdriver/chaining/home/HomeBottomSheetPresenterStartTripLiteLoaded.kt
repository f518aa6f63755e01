/*
 * When the trip lite loads, stores it as the presenter's selected trip, then fetches full details
 * by its tripId with a new progress-hiding callback.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite

internal class HomeBottomSheetPresenterStartTripLiteLoaded(
    private val presenter: HomeBottomSheetPresenter
) : (ChainTripLite) -> Unit {
    override fun invoke(tripLite: ChainTripLite) {
        // Assigned before the fetch is started, so the selection changes whatever the fetch's
        // outcome.
        presenter.selectedChainingTripLite = tripLite
        presenter.fetchTripDetailsAndSetCurrentTrip(
            tripLite.tripId,
            HomeBottomSheetPresenterStartTripNestedHideProgress(presenter)
        )
    }
}
