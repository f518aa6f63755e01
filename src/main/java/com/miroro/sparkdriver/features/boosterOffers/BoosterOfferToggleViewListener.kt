package com.miroro.sparkdriver.features.boosterOffers

/**
 * The host of the offers screen, which shows or hides its booster-offer view as tabs change.
 */
interface BoosterOfferToggleViewListener {
    fun showBoosterOfferView()
    fun hideBoosterOfferView()
}
