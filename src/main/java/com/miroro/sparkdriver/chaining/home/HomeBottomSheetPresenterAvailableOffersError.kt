/*
 * Wraps the presenter's offer-error handler as a (Throwable) -> Unit, for any place that needs a
 * one-argument error callback.
 */
package com.miroro.sparkdriver.chaining.home


/**
 * Forwards offer loading errors to handleAvailableOffersError.
 */
internal class HomeBottomSheetPresenterAvailableOffersError(private val receiver: HomeBottomSheetPresenter) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        receiver.handleAvailableOffersError(p1)
    }
}
