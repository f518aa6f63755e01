/*
 * Converts a Building or a BuildingSearchResult into a GeofenceBuilding, copying the identifier,
 * geofence origin and radius.
 */
package me.lanleza.internal.services.geofence.models

import androidx.annotation.Keep
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.BuildingSearchResult

@Keep
internal fun Building.toGeofenceBuilding() =
    GeofenceBuilding(
        id = this.id,
        geofenceOrigin = this.geofenceOrigin,
        geofenceRadiusMeters = this.geofenceRadiusMeters,
        externalRegions = this.externalRegions
    )

@Keep
internal fun BuildingSearchResult.toGeofenceBuilding() =
    GeofenceBuilding(
        id = this.buildingId,
        geofenceOrigin = this.geofenceOrigin,
        geofenceRadiusMeters = this.geofenceRadius.toDouble(),
        externalRegions = null
    )
