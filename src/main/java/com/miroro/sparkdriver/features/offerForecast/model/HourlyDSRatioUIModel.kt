package com.miroro.sparkdriver.features.offerForecast.model

/**
 * One hourly bar of the offer forecast: its slot position and demand/supply ratio, the time label
 * (every third bar), and whether it is the current hour (highlighted) or a past one (greyed out).
 */
data class HourlyDSRatioUIModel(
    val position: Int,
    val dsRatio: Float,
    var textForBarTimeStamp: String? = null,
    var highlightBar: Boolean = false,
    var greyOutBarBackground: Boolean = false
)
