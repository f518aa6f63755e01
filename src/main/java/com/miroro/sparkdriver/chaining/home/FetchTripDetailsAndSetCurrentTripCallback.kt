package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip

internal class FetchTripDetailsAndSetCurrentTripCallback(
        private val hideProgressBar: () -> Unit,
        private val presenter: HomeBottomSheetPresenter,
        private val tripId: String?
): (ChainTrip?) -> Unit{

    /**
     * For a non-null trip, hideProgressBar is handed to startTrip instead of being called here, so
     * the view decides when to hide it. Only tripId is passed on, not the trip itself.
     */
    override fun invoke(chainTripResponse: ChainTrip?) {
        // Hide the progress bar when there is no trip or no view to start it on
        chainTripResponse?.let {
            presenter.view?.startTrip(
                    tripId ?: it.tripId,
                    hideProgressBar
            )
        } ?: hideProgressBar.invoke()
    }
}
