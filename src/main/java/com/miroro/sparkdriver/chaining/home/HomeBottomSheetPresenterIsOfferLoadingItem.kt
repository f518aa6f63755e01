/*
 * Shared predicate that picks out offer-loading placeholder items in the bottom sheet list, for
 * example to find or remove them.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.OfferLoadingListItemUiModel

internal object HomeBottomSheetPresenterIsOfferLoadingItem : (BottomSheetBaseListItemUiModel) -> Boolean  {
    override fun invoke(item: BottomSheetBaseListItemUiModel): Boolean {
        return item is OfferLoadingListItemUiModel
    }
}
