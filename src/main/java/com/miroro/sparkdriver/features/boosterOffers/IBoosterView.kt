package com.miroro.sparkdriver.features.boosterOffers

import com.miroro.sparkdriver.analytics.SparkNowOpenSourceScreen
import java.util.Date

/**
 * A screen that shows the driver's booster-offer (go online) state and its time slots.
 */
interface IBoosterView {
    fun setBoosterOfferState(isEnabled: Boolean)
    fun setBoosterOffersInfo(timeUntil: Date)
    fun startBoosterOfferTimer(timeUntil: Date)
    fun markBoosterOffersNotSet()
    fun showBoosterSlots(slotsList: List<Date?>, sparkNowOpenSourceScreen: SparkNowOpenSourceScreen)
    fun showBoosterSlotError()
}
