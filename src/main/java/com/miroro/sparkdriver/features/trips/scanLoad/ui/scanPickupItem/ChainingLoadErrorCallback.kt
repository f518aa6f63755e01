/*
 * Passes each received error straight to the presenter's handleError, adding no handling of its
 * own.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

internal class ChainingLoadErrorCallback(
    private val presenter: ScanPickupItemsPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }
}
