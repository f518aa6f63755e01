/*
 * Checks Android locations for usable coordinates and converts distances to miles.
 */
package com.miroro.sparkdriver.extensions

import android.location.Location

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong

const val ONE_MILE_IN_METERS: Double = 0.00062137

fun Location?.isValid(): Boolean {
    return this != null && this.hasAccuracy() && this.hasLatitude() && this.hasLongitude()
}
fun LatLong.isValid() = lat != 0.0 && lng != 0.0

/**
 * On a null receiver the safe call yields null, which is not 0.0, so this returns true.
 */
fun Location?.hasLatitude() = this?.latitude != 0.0

fun Location?.hasLongitude() = this?.longitude != 0.0

fun Location.distanceToInMiles(currentLocation: Location): Double {
    return this.distanceTo(currentLocation) * ONE_MILE_IN_METERS
}

fun Location.distanceToInMiles(toLatitude: Double, toLongitude: Double): Double {
    val results = FloatArray(3)
    // The first slot receives the distance in meters. For example, 1000 m times ONE_MILE_IN_METERS
    // gives about 0.621 miles.
    Location.distanceBetween(latitude, longitude, toLatitude, toLongitude, results)
    val metersFloat = results[0]
    val miles = metersFloat * ONE_MILE_IN_METERS
    return miles
}
