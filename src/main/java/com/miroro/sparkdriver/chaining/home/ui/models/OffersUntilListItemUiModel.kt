/*
 * Holds a bottom-sheet card with a message, a time kept as text, and a Subject that accepts card
 * models. The default MEDIUM priority places it after HIGH cards.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.home.ui.OffersUntilBottomSheetListItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.Subject

data class OffersUntilListItemUiModel(
    val message: String,
    val time: String,
    val proceedObserver: Subject<BottomSheetBaseListItemUiModel>,
    override var ranking: Int,
    override val priority: Priority = Priority.MEDIUM
) : BottomSheetBaseListItemUiModel {
    /**
     * Each read returns a new wrapper item.
     */
    override val listItem: IFlexible<*>
        get() = OffersUntilBottomSheetListItem(this)
}
