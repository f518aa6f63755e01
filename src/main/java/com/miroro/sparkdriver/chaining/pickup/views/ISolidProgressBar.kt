package com.miroro.sparkdriver.chaining.pickup.views

/**
 * A screen with a blocking (solid) progress bar over its content.
 */
interface ISolidProgressBar {
    fun showSolidProgressBar()

    fun hideSolidProgressBar()
}
