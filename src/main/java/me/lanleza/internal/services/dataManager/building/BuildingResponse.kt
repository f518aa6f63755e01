/*
 * Holds a serialized building payload and turns it into a Building for a given space. Entrances
 * are mapped first so that each floor and external region receives the same converted list.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class BuildingResponse(
    val buildingId: String,
    val buildingName: String,
    val buildingToEnuRotation: Double?,
    val buildingOrigin: WorldCoordinateResponse,
    val geofenceOrigin: WorldCoordinateResponse,
    val geofenceRadius: Float?,
    val primaryFloorId: String,
    val floors: List<FloorResponse> = emptyList(),
    val entrances: List<EntranceResponse>? = emptyList(),
    val externalRegions: List<ExternalRegionResponse>? = emptyList(),
    val autoFloorDetection: Boolean,
) {
    fun toBuilding(spaceId: String): Building {
        // Entrances are converted once and shared by floors and external regions; a null list
        // becomes empty.
        val entrances = entrances?.map { it.toEntrance() } ?: emptyList()
        val floors = floors.map { it.toFloor(entrances) }
        // Throws when no mapped floor's id equals primaryFloorId, which includes the case of an
        // empty floors list.
        val primaryFloor = floors.firstOrNull { it.id == primaryFloorId }
            ?: throw NoSuchElementException("missing primary floor")
        // Null values get defaults: rotation becomes 0.0 and geofence radius becomes 0 meters, so
        // a null radius yields 0.0.
        return Building(
            id = buildingId,
            name = buildingName,
            spaceId = spaceId,
            buildingOrigin = buildingOrigin.toWorldCoordinate(),
            geofenceOrigin = geofenceOrigin.toWorldCoordinate(),
            geofenceRadiusMeters = (geofenceRadius ?: 0f).toDouble(),
            buildingRotation = buildingToEnuRotation ?: 0.0,
            primaryFloor = primaryFloor,
            floors = floors,
            externalRegions = externalRegions?.map { it.toExternalRegion(buildingId, entrances) } ?: emptyList(),
            autoFloorDetectionEnabled = autoFloorDetection,
        )
    }
}
