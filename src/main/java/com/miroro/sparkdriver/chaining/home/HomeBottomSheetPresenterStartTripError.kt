/*
 * Error callback for starting a trip. It runs the injected cleanup first, then asks the view for
 * location on a LocationError and otherwise logs the error.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.common.LocationError

internal class HomeBottomSheetPresenterStartTripError(
    private val hideProgressBar: () -> Unit,
    private val presenter: HomeBottomSheetPresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Called before the branch, so the cleanup runs on every error, even when no view is
        // attached.
        hideProgressBar()
        if (throwable is LocationError) {
            presenter.view?.askForLocation(throwable)
        } else {
            presenter.logger.printErrorLog("HomeBottomSheetPresenter", throwable, "Error in start trip")
        }
    }
}
