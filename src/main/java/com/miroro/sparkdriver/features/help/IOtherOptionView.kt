package com.miroro.sparkdriver.features.help

/**
 * A cancel sheet that shows the free-text field when the driver picks "other" as the reason.
 */
interface IOtherOptionView {
    fun showOtherOptionView()
    fun hideOtherOptionView()
}
