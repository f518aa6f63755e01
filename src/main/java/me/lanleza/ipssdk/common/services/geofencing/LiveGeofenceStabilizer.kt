/*
 * Declares a stabilizer whose stableGeofences flow holds building geofence statuses; start()
 * begins the work and suspending stop() ends it.
 */
package me.lanleza.ipssdk.common.services.geofencing

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

internal interface LiveGeofenceStabilizer {

    var stabilityTimeLimitMillis: Long
    val stableGeofences: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>

    fun start()
    suspend fun stop()
}
