/*
 * Turns the presenter's available-offer success handler into a function value. The presenter gets
 * the same SortedMap it is given, with offer collections keyed by Date in the map's sorted key
 * order.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import java.util.Date
import java.util.SortedMap

/**
 * Forwards each sorted offer map to handleAvailableOfferSuccess.
 */
internal class HomeBottomSheetPresenterAvailableOffersLoaded(private val receiver: HomeBottomSheetPresenter) : (SortedMap<Date, Collection<ChainOffer>>) -> Unit {
    override fun invoke(p1: SortedMap<Date, Collection<ChainOffer>>) {
        receiver.handleAvailableOfferSuccess(p1)
    }
}
