/*
 * Pairs an image source with description text for an extra stop.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

data class ExtraStopInfo(
    val imageSource: ImageSource,
    val description: String
)
