/*
 * Holds a bottom-sheet card that shows only a title, sorted with the other cards by priority and
 * then by ranking.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.home.ui.OfferLoadingBottomSheetListItem
import eu.davidea.flexibleadapter.items.IFlexible

data class OfferLoadingListItemUiModel(
    val title: String,
    override var ranking: Int,
    override val priority: Priority = Priority.MEDIUM
) : BottomSheetBaseListItemUiModel {
    /**
     * Each access builds a new wrapper item.
     */
    override val listItem: IFlexible<*>
        get() = OfferLoadingBottomSheetListItem(this)
}
