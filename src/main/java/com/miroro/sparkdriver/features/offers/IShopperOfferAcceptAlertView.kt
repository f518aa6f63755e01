package com.miroro.sparkdriver.features.offers

/**
 * The alert shown before an offer with shopping is accepted.
 */
interface IShopperOfferAcceptAlertView {
    fun setDoNotShowCheckBoxVisibility(visible: Boolean)
    fun launchVideoTutorial()
}
