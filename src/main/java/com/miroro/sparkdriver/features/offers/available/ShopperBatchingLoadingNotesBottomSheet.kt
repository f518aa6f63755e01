package com.miroro.sparkdriver.features.offers.available

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet

/**
 * A plain info sheet with no presenter about offers that batch several shopping orders.
 */
class ShopperBatchingLoadingNotesBottomSheet(
    override val uniqueTag: String = "ShopperBatchingLoadingNotesBottomSheet"
) : InfoBottomSheet(
    title = R.string.shopper_batching_loading_notes_title,
    description = R.string.shopper_batching_loading_notes_description,
    buttonText = R.string.got_it
) {
    companion object {
        fun createInstance() = ShopperBatchingLoadingNotesBottomSheet()
    }
}
