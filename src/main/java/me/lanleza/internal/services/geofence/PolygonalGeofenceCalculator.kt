/*
 * Declares an injectable test of whether a meter-radius circle around a location touches a
 * polygon.
 */
package me.lanleza.internal.services.geofence

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

@Keep
interface PolygonalGeofenceCalculator : DiProvidable {
    fun doesLocationIntersect(polygon: List<IndoorCoordinate>, location: IndoorCoordinate, radiusMeters: Double): Boolean
    /**
     * World overload: points carry latitude and longitude, while the radius stays in meters.
     */
    fun doesLocationIntersect(polygon: List<WorldCoordinate>, location: WorldCoordinate, radiusMeters: Double): Boolean
}
