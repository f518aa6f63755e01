/*
 * Hands each received Stop unchanged to the presenter's onStopFetched, and holds no state beyond
 * the presenter.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

internal class StopFetchedCallback(
    private val presenter: ScanPickupItemsPresenter
) : (Stop) -> Unit {
    override fun invoke(stop: Stop) {
        presenter.onStopFetched(stop)
    }
}
