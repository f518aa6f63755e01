/*
 * Serializable immutable polygon-strategy settings: fetch and search radii and an accuracy limit,
 * all in meters, plus a throttling duration in seconds.
 */
package me.lanleza.internal.services.dataModel.geofence

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PolygonBasedStrategyConfig(
    val fetchRadiusMeters: Double,
    val searchRadiusMeters: Double,
    val maximumLocationAccuracyToAutoStartMeters: Double,
    val locationThrottlingDurationSeconds: Double
)
