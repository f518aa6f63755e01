package com.miroro.sparkdriver.features.boosterOffers.slotsView

/**
 * A screen whose action buttons are enabled or disabled together.
 */
interface IButtonState {
    fun enableButtons()
    fun disableButtons()
}
