/*
 * High-priority bottom-sheet entry holding a message type, title, optional description, icon
 * resource and arrow flag, plus a caller-supplied PublishSubject of bottom-sheet models.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.home.ui.TierOneBottomSheetListItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.PublishSubject

data class TierOneListItemUiModel(
    val type: TierOneMessageType,
    val title: String,
    val description: String?,
    val iconRes: Int,
    val isArrowRequired: Boolean,
    val openErrorDetailsObserver: PublishSubject<BottomSheetBaseListItemUiModel>,
    override var ranking: Int,
    override val priority: Priority = Priority.HIGH
) : BottomSheetBaseListItemUiModel {

    /**
     * Each read builds a new list item that wraps this model.
     */
    override val listItem: IFlexible<*>
        get() = TierOneBottomSheetListItem(this)
}
