/*
 * Holds a trip's stop count and distance text, with optional hours and id.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

data class TripSummaryUIModel(
    val stops: Int,
    val distance: String,
    val hours: String? = null,
    val tripId: String? = null,
)
