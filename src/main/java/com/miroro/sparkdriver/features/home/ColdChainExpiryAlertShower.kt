/*
 * Shows the same alert as ColdChainExpiryAlertDisplayer, but first records the display in the
 * presenter's cold-chain analytics with the trip id, order id and expiry time. The analytics call
 * runs even when no view is attached.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.util.DateUtils

class ColdChainExpiryAlertShower(
    private val coldChainExpiryTime: Long,
    private val presenter: HomeTripsPresenter,
    private val tripId: String,
    private val orderId: String
) : () -> Unit {
    override fun invoke() {
        val time = DateUtils.timeStrSpaceFromTimestamp(coldChainExpiryTime)
        presenter.coldChainAnalyticsManager.coldChainExpiryAlertBottomSheetDisplayOnNotification(tripId, orderId, coldChainExpiryTime)
        presenter.view?.showColdChainExpiryAlertBottomSheet(time)
    }
}
