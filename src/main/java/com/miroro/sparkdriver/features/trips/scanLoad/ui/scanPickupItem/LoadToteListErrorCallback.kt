/*
 * Forwards every received error unchanged to the presenter's handleError and keeps no state but
 * the presenter.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

internal class LoadToteListErrorCallback(
    private val presenter: ScanPickupItemsPresenter
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.handleError(error)
    }
}
