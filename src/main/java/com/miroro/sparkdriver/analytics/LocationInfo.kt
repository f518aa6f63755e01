package com.miroro.sparkdriver.analytics

import android.location.Location

/**
 * Every field defaults to null, so callers can supply any subset.
 */
data class LocationInfo(
    val current: Location? = null,
    val destination: Location? = null,
    val distance: Float? = null
)

/**
 * A location at the given point, longitude first; it carries no provider, time or accuracy.
 */
fun locationFrom(longitude: Double, latitude: Double) = Location("").apply {
    this.longitude = longitude
    this.latitude = latitude
}
