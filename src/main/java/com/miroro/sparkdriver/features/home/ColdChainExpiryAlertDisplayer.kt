/*
 * Formats the expiry timestamp with DateUtils and asks the presenter's view to show the cold-chain
 * expiry bottom sheet; nothing is shown while no view is attached.
 */
package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.util.DateUtils

class ColdChainExpiryAlertDisplayer(
    private val coldChainExpiryTime: Long,
    private val presenter: HomeTripsPresenter
) : () -> Unit {
    override fun invoke() {
        val time = DateUtils.timeStrSpaceFromTimestamp(coldChainExpiryTime)
        presenter.view?.showColdChainExpiryAlertBottomSheet(time)
    }
}
