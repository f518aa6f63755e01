package com.miroro.sparkdriver.chaining.home.ui.models

import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Model of a card shown in the bottom sheet. Cards are ordered by [priority] (highest first)
 * and then by [ranking].
 */
interface BottomSheetBaseListItemUiModel : Comparable<BottomSheetBaseListItemUiModel> {
    val priority: Priority
    val ranking: Int
    val listItem: IFlexible<*>

    override fun compareTo(
        other: BottomSheetBaseListItemUiModel
    ): Int {
        // Negating the ordinal puts HIGH (ordinal 2) before LOW (ordinal 0). Ties then go to the
        // lower ranking first.
        return compareValuesBy(this, other, { -it.priority.ordinal }, { it.ranking })
    }
}
