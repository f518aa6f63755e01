package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import java.util.Date
import java.util.SortedMap
import kotlin.jvm.internal.k

/**
 * Forwards each sorted offer map to handleAvailableOfferSuccess; the name and descriptor strings
 * must match that method if it changes.
 */
internal class HomeBottomSheetPresenterLoadAvailableOffersForEligibleDrivers2(receiver: HomeBottomSheetPresenter) :
    k(1, receiver, HomeBottomSheetPresenter::class.java, "handleAvailableOfferSuccess", "handleAvailableOfferSuccess(Ljava/util/SortedMap;)V", 0), (SortedMap<Date, Collection<ChainOffer>>) -> Unit {
    override fun invoke(p1: SortedMap<Date, Collection<ChainOffer>>) {
        (receiver as HomeBottomSheetPresenter).handleAvailableOfferSuccess(p1)
    }
}
