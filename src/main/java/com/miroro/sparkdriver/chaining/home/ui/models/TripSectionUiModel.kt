/*
 * Wraps a trip card as a bottom-sheet list entry, ranked as a trip card with low priority unless
 * the caller overrides these. ranking is a var, so it can be changed after construction.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.TripBottomSheetListItem
import com.miroro.sparkdriver.features.home.ui.TripListItemV2
import com.miroro.sparkdriver.ui.ListHeader
import eu.davidea.flexibleadapter.items.IFlexible

data class TripSectionUiModel(
    val tripCardUiModel: TripCardUiModel,
    val headingRes: Int? = null,
    private val isOfferRedesignEnabled: Boolean,
    override var ranking: Int = BottomSheetRank.TRIP_CARD.rank,
    override val priority: Priority = Priority.LOW
) : BottomSheetBaseListItemUiModel {
    /**
     * Each read builds a new item. A header exists only when headingRes is set, and the flag picks
     * which adapter item type is returned.
     */
    override val listItem: IFlexible<*> get() {
        val header = headingRes?.let {
            ListHeader(
                stringResId = it,
                layout = R.layout.section_header_bottom_sheet_list_item
            )
        }
        return if (isOfferRedesignEnabled) {
            TripListItemV2(model = tripCardUiModel, listHeader = header)
        } else {
            TripBottomSheetListItem(tripCardUiModel, header)
        }
    }
}
