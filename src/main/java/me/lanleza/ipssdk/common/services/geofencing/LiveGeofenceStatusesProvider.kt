/*
 * Declares an internal source of the current geofence status per building, exposed as a StateFlow
 * map.
 */
package me.lanleza.ipssdk.common.services.geofencing

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

internal interface LiveGeofenceStatusesProvider {
    val geofenceStatuses: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>
}
