package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.home.ui.ShimmerLoaderListItem
import eu.davidea.flexibleadapter.items.a_2

data class ShimmerLoaderUiModel(
    override var ranking: Int,
    override val priority: Priority = Priority.HIGH
) : BottomSheetBaseListItemUiModel {

    /**
     * A new ShimmerLoaderListItem is built on every read; nothing is cached.
     */
    override val listItem: a_2<*>
        get() = ShimmerLoaderListItem(this)
}
