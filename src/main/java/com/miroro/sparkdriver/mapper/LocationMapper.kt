/*
 * Converts an Android Location into the app's LatLong, or into a string-keyed map of coordinates,
 * mock flag and accuracy, adding "provider" only when it is non-null.
 */
package com.miroro.sparkdriver.mapper

import android.location.Location
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong

fun Location.toLatLong() = LatLong(latitude, longitude)

fun Location.toMap(): Map<String, Any> {
    return mutableMapOf<String, Any>(
        "latitude" to latitude,
        "longitude" to longitude,
        "isMockLocation" to isFromMockProvider,
        "accuracy" to accuracy
    ).apply {
        provider?.let { this["provider"] = it }
    }
}
