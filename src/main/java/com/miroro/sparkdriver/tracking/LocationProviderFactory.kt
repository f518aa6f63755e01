package com.miroro.sparkdriver.tracking

import android.content.Context
import com.google.android.gms.location.LocationServices

/**
 * Makes a new location provider on the device's fused location client for each location request.
 */
class LocationProviderFactory(private val context: Context) {

    fun create(): LocationProvider = LocationProvider(
        LocationServices.getFusedLocationProviderClient(context),
        UPDATE_INTERVAL_MILLIS,
        FASTEST_UPDATE_INTERVAL_MILLIS
    )

    companion object {
        private const val UPDATE_INTERVAL_MILLIS = 10_000L
        private const val FASTEST_UPDATE_INTERVAL_MILLIS = 5_000L
    }
}
