/*
 * Predicate that finds the offer card for offerModel's trip by comparing only tripId, so another
 * card instance for that trip also matches and non-offer items never match.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.offer.ui.models.AvailableOfferCardUIModel

internal class HomeBottomSheetPresenterIsOfferCardForTrip(
    private val offerModel: AvailableOfferCardUIModel
) : (BottomSheetBaseListItemUiModel) -> Boolean  {
    override fun invoke(item: BottomSheetBaseListItemUiModel): Boolean {
        return item is AvailableOfferCardUIModel && item.tripId == offerModel.tripId
    }
}
