/*
 * Serializable immutable geofence settings: the circle and polygon strategy configs, a stability
 * time limit in milliseconds, an entry percentage and a polygon flag.
 */
package me.lanleza.internal.services.dataModel.geofence

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class GeofenceConfig(
    val geofenceStabilityTimeLimitMillis: Long,
    val circleConfig: CircleBasedStrategyConfig,
    val polygonConfig: PolygonBasedStrategyConfig,
    val additionalPercentageToEnterGeofence: Double,
    val usePolygonalGeofence: Boolean
)
