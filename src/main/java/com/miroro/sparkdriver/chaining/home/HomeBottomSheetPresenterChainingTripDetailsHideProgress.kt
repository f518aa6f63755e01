/*
 * Hides the progress bar after chaining trip details load, and does nothing while the presenter's
 * view is null.
 */
package com.miroro.sparkdriver.chaining.home

internal class HomeBottomSheetPresenterChainingTripDetailsHideProgress(
    private val presenter: HomeBottomSheetPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.hideProgressBar()
    }
}
