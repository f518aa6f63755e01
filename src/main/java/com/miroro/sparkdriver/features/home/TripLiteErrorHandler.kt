/*
 * Error callback for trip-lite fetches: it runs onError, then logs the throwable through the
 * presenter's logger.
 */
package com.miroro.sparkdriver.features.home

class TripLiteErrorHandler(
    private val onError: () -> Unit,
    private val presenter: HomeTripsPresenter
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        onError()
        presenter.logger.printErrorLog("HomeTripsPresenter", error, "Error fetching trip lite data")
    }
}
