/*
 * Combiner that pairs the current set of seen trip ids (first) with an offer card (second), so a
 * later filter can test the card against the set.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.offer.ui.models.AvailableOfferCardUIModel

internal object HomeBottomSheetPresenterSetupOfferRedesignOfferExpiryEvent1 : (Set<String>, AvailableOfferCardUIModel) -> Pair<Set<String>, AvailableOfferCardUIModel> {
    override fun invoke(seenIds: Set<String>, offerItem: AvailableOfferCardUIModel): Pair<Set<String>, AvailableOfferCardUIModel> {
        return Pair(seenIds, offerItem)
    }
}
