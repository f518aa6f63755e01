/*
 * Predicate over home bottom-sheet list items that returns true only for AvailableOfferCardUIModel
 * instances, a type from the offer UI package.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.offer.ui.models.AvailableOfferCardUIModel

internal object ClearOfferListFilter: (BottomSheetBaseListItemUiModel) -> Boolean {

    override fun invoke(item: BottomSheetBaseListItemUiModel): Boolean {
        return item is AvailableOfferCardUIModel
    }
}
