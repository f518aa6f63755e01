/*
 * Filter after the pairing step that passes only cards whose tripId is missing from the seen set;
 * for example, set {"A"} with card "B" passes.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.offer.ui.models.AvailableOfferCardUIModel

internal object HomeBottomSheetPresenterSetupOfferRedesignOfferExpiryEvent2 : (Pair<Set<String>, AvailableOfferCardUIModel>) -> Boolean {
    override fun invoke(it: Pair<Set<String>, AvailableOfferCardUIModel>)
            = !it.first.contains(it.second.tripId)
}
