package com.miroro.sparkdriver.chaining.home

import kotlin.jvm.internal.k

/**
 * Forwards offer loading errors to handleAvailableOffersError; keep the strings matching that
 * method.
 */
internal class HomeBottomSheetPresenterLoadAvailableOffersForEligibleDrivers3(receiver: HomeBottomSheetPresenter) :
    k(1, receiver, HomeBottomSheetPresenter::class.java, "handleAvailableOffersError", "handleAvailableOffersError(Ljava/lang/Throwable;)V", 0), (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        (receiver as HomeBottomSheetPresenter).handleAvailableOffersError(p1)
    }
}
