/*
 * Shows the cold-chain expiry alert bottom sheet with coldChainExpiryTime formatted by DateUtils,
 * doing nothing when the presenter's view is null.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.util.DateUtils

internal class ShowColdChainExpiryAlertAction(private val coldChainExpiryTime: Long,
                                     private val presenter: HomeBottomSheetPresenter) : ()->Unit {
    override fun invoke() {
        presenter.view?.showColdChainExpiryAlertBottomSheet(
            DateUtils.timeStrSpaceFromTimestamp(coldChainExpiryTime)
        )
    }
}
