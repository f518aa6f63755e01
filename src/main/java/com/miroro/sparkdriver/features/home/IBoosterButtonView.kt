package com.miroro.sparkdriver.features.home

import java.util.Date

/**
 * The home screen's booster-offer (go online) button.
 */
interface IBoosterButtonView {
    fun showBoosterOfferButton()
    fun hideBoosterOfferButton()
    fun turnOnBoosterOffer(timeUntil: Date)
    fun turnOffBoosterOffer()
}
