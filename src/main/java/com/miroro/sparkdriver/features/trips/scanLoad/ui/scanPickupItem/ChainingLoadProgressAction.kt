/*
 * On each call it shows the progress bar through the presenter's view, unless refresh is true or
 * the view is null.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem

import io.reactivex.disposables.Disposable

internal class ChainingLoadProgressAction(
    private val refresh: Boolean,
    private val presenter: ScanPickupItemsPresenter
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (!refresh) presenter.view?.progressBarVisibility(true)
    }
}
