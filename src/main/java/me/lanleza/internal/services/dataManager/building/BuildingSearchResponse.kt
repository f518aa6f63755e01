/*
 * Holds one building search entry as decoded by kotlinx.serialization and maps it to a
 * BuildingSearchResult, converting both origins through toWorldCoordinate.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BuildingSearchResponse(
    val buildingId: String,
    val buildingName: String,
    val buildingToEnuRotation: Double?,
    val buildingOrigin: WorldCoordinateResponse,
    val geofenceOrigin: WorldCoordinateResponse,
    val geofenceRadius: Float?,
    val primaryFloorId: String,
) {
    /**
     * A missing rotation becomes 0.0 and a missing radius becomes 0f, so the returned result
     * cannot tell an absent value from a real zero.
     */
    fun toBuildingSearchResult(): BuildingSearchResult {
        return BuildingSearchResult(
            buildingId = buildingId,
            buildingName = buildingName,
            buildingToEnuRotation = buildingToEnuRotation ?: 0.0,
            buildingOrigin = buildingOrigin.toWorldCoordinate(),
            geofenceOrigin = geofenceOrigin.toWorldCoordinate(),
            geofenceRadius = geofenceRadius ?: 0f,
            primaryFloorId = primaryFloorId
        )
    }
}
