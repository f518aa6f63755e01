/*
 * Placeholder bottom-sheet entry that defaults to high priority and renders as a shimmer loader
 * list item.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.home.ui.ShimmerLoaderListItem
import eu.davidea.flexibleadapter.items.IFlexible

data class ShimmerLoaderUiModel(
    override var ranking: Int,
    override val priority: Priority = Priority.HIGH
) : BottomSheetBaseListItemUiModel {

    /**
     * Each read builds a new item.
     */
    override val listItem: IFlexible<*>
        get() = ShimmerLoaderListItem(this)
}
