/*
 * Progress-hiding callback handed to the detail fetch during trip start, and a no-op while the
 * view is null.
 */
package com.miroro.sparkdriver.chaining.home

internal class HomeBottomSheetPresenterStartTripNestedHideProgress(
    private val presenter: HomeBottomSheetPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.hideProgressBar()
    }
}
