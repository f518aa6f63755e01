/*
 * Holds decoded circle-based geofencing settings: radii in meters, check intervals and throttling
 * durations in seconds.
 */
package me.lanleza.internal.services.dataModel.geofence

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is missing from the payload.
 */
@Keep
@Serializable
internal data class CircleBasedStrategyConfig(
    val fetchRadiusMeters: Double,
    val searchRadiusMeters: Double,
    val periodicGeofenceCheckIntervalSeconds: Double,
    val locationThrottlingDurationSeconds: Double,
    val shouldMonitorAppStateForGeofencing: Boolean,
    val appStateThrottlingDurationSeconds: Double
)
