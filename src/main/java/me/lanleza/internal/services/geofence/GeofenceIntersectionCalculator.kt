/*
 * Declares one injectable operation that compares a search circle around an origin with a circle
 * around a location, both sized in meters.
 */
package me.lanleza.internal.services.geofence

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

@Keep
interface GeofenceIntersectionCalculator : DiProvidable {
    fun calculateIntersectionPercentage(
        origin: WorldCoordinate,
        location: WorldCoordinate,
        searchRadiusMeters: Double,
        locationRadiusMeters: Double
    ): Double
}
