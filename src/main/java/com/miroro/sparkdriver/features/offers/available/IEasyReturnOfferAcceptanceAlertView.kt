package com.miroro.sparkdriver.features.offers.available

/**
 * The alert shown before an easy-return offer is accepted.
 */
interface IEasyReturnOfferAcceptanceAlertView {
    fun dismissAlert()
}
