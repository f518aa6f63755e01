/*
 * Forwards each received throwable to the presenter's onStopFetchError, adding no handling of its
 * own.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

internal class StopFetchErrorCallback(
    private val presenter: ScanPickupItemsPresenter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.onStopFetchError(e)
    }
}
