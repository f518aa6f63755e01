/*
 * Error handler for fetching a selected trip lite that hides the progress bar first, then logs the
 * throwable through the presenter's logger.
 */
package com.miroro.sparkdriver.chaining.home

internal class FetchSelectedTripLiteErrorHandler(
        private val hideProgressBar: () -> Unit,
        private val presenter: HomeBottomSheetPresenter
): (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        hideProgressBar.invoke()
        presenter.logger.printErrorLog("HomeBottomSheetPresenter",
                throwable,
                "Error in getting Chain Trip Lite"
        )
    }
}
