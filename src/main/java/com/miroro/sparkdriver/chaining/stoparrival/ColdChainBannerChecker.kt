package com.miroro.sparkdriver.chaining.stoparrival

import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail

/**
 * Passes the cold chain expiry detail on to the presenter's banner check.
 */
internal class ColdChainBannerChecker(private val presenter: StopArrivalPresenter) :
    (ColdChainExpiryDetail) -> Unit {
    /**
     * The parameter is non-null, so a null lookup result must be handled before reaching this
     * check.
     */
    override fun invoke(detail: ColdChainExpiryDetail) {
        presenter.checkAndDisplayColdChainBanner(detail)
    }
}
