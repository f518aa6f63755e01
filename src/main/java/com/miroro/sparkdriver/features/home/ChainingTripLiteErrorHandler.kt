/*
 * Error callback for chaining trip-lite fetches: it runs the caller's onError first, then logs the
 * throwable through the presenter's logger.
 */
package com.miroro.sparkdriver.features.home

class ChainingTripLiteErrorHandler(
    private val onError: () -> Unit,
    private val presenter: HomeTripsPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        onError()
        presenter.logger.printErrorLog(
            "HomeTripsPresenter",
            error,
            "Error on fetching chaining trip lite response"
        )
    }
}
