/*
 * Predicate over home bottom-sheet list items that returns true only for
 * TierTwoCarouselListItemUiModel instances; subclasses also match through the is check.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.TierTwoCarouselListItemUiModel

internal object ClearCarouselListFilter: (BottomSheetBaseListItemUiModel) -> Boolean {
    override fun invoke(item: BottomSheetBaseListItemUiModel): Boolean {
        return item is TierTwoCarouselListItemUiModel
    }
}
