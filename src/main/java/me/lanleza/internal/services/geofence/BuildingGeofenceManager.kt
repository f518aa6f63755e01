package me.lanleza.internal.services.geofence

import androidx.annotation.Keep
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.services.dataModel.geofence.GeofenceMetadataProvider
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

/**
 * Whether the device is inside the buildings around it: by their geofence circles, and, while a
 * requester enables the polygonal strategy, by the polygons of their regions that may start
 * positioning.
 */
@Keep
internal interface BuildingGeofenceManager : GeofenceMetadataProvider {
    val polygonalStatus: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>
    val circularStatus: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>

    /** The device's location is followed while at least one [requestId] has the strategy enabled. */
    fun enablePolygonalStrategy(enable: Boolean, requestId: String)
}
