package com.miroro.sparkdriver.features.offers.available

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet

/**
 * A plain info sheet with no presenter about offers that batch several shopping orders.
 */
class ShopperBatchingOfferAcceptanceAlertBottomSheet(
    override val uniqueTag: String = "ShopperBatchingOfferAcceptanceAlertBottomSheet"
) : InfoBottomSheet(
    title = R.string.shopper_batching_alert_title,
    description = R.string.shopper_batching_alert_description,
    buttonText = R.string.got_it
) {
    companion object {
        fun createInstance() = ShopperBatchingOfferAcceptanceAlertBottomSheet()
    }
}
