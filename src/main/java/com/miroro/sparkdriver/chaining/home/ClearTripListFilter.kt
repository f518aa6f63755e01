/*
 * Predicate over home bottom-sheet list items that returns true only for TripSectionUiModel
 * instances; subclasses also match through the is check.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.TripSectionUiModel

internal object ClearTripListFilter: (BottomSheetBaseListItemUiModel) -> Boolean {

    override fun invoke(item: BottomSheetBaseListItemUiModel): Boolean {
        return item is TripSectionUiModel
    }
}
