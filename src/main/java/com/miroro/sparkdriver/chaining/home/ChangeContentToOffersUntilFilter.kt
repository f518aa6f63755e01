/*
 * Predicate over home bottom-sheet list items that returns true only for ButtonListItemUiModel
 * instances, using a plain type check.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.ButtonListItemUiModel

internal object ChangeContentToOffersUntilFilter : (BottomSheetBaseListItemUiModel) -> Boolean {

    override fun invoke(item: BottomSheetBaseListItemUiModel): Boolean {
        return item is ButtonListItemUiModel
    }
}
