/*
 * Trip details error handler that hides the progress bar, then hands the throwable and nullable
 * tripId to presenter.handleTripDetailsFetchError.
 */
package com.miroro.sparkdriver.chaining.home

internal class FetchTripDetailsAndSetCurrentTripErrorHandler(
        private val hideProgressBar: () -> Unit,
        private val presenter: HomeBottomSheetPresenter,
        private val tripId: String?
): (Throwable) -> Unit{

    override fun invoke(throwable: Throwable) {
        hideProgressBar.invoke()
        presenter.handleTripDetailsFetchError(throwable, tripId)
    }
}
