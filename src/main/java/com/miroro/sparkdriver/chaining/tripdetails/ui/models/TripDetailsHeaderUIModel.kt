/*
 * Holds the header's map and cancelled-alert flags; latitude and longitude are each nullable.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

data class TripDetailsHeaderUIModel (
    val showMap: Boolean,
    val latitude: Double?,
    val longitude : Double?,
    val showCancelledAlert: Boolean = false,
)
