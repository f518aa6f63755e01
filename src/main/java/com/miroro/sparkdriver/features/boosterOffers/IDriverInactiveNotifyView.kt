package com.miroro.sparkdriver.features.boosterOffers

/**
 * A screen that warns a driver who has been inactive, with the alert's trigger and expiry times,
 * and tells them when Spark Now was turned off.
 */
interface IDriverInactiveNotifyView {
    fun showInactiveDriverBottomSheet(alertTriggerTimeEpoch: Long?, alertExpiryTimeEpoch: Long?)
    fun showSparkNowTurnOffSnack()
}
