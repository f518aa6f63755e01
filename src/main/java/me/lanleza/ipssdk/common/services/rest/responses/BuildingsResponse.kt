/*
 * Converts a serialized building record from the REST layer into either a lightweight search
 * result or a full Building bound to a space. Absent rotation, radius and floor-detection values
 * become 0.0, 0 or false, and absent lists become empty, so the domain models receive no nulls
 * from these fields.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.base.auth.SpaceId
import me.lanleza.ipssdk.common.utils.default
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.models.BuildingsSearchResultV4
import me.lanleza.ipssdk.common.utils.models.PostProcessable
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate

/**
 * List fields default to empty only when the key is missing; an explicit JSON null still gives
 * null, which is why each mapper uses ?. with an empty fallback.
 */
@Serializable
@Keep
internal data class BuildingsResponse(
     val buildingId: String,
     val buildingName: String,
     val buildingToEnuRotation: Double?,
     val buildingOrigin: WorldCoordinateResponse,
     val geofenceOrigin: WorldCoordinateResponse,
     val geofenceRadius: Float?,
     val primaryFloorId: String,
     val floors: List<FloorResponse>? = emptyList(),
     val entrances: List<EntranceResponse>? = emptyList(),
     val externalRegions: List<ExternalRegionResponse>? = emptyList(),
     val isFloorDetectionSupported: Boolean? = null
) : PostProcessable {

    /**
     * Leaves out floors, entrances, external regions and floor detection. Both coordinates pass
     * altitude through default(0.0), with the origin's latitude and longitude unchanged.
     */
    fun toBuildingSearchResultV4(): BuildingsSearchResultV4 {
        return BuildingsSearchResultV4(
            buildingId = buildingId,
            buildingName = buildingName,
            buildingToEnuRotation = buildingToEnuRotation ?: 0.0,
            buildingOrigin = WorldCoordinate(
                buildingOrigin.latitude,
                buildingOrigin.longitude,
                buildingOrigin.altitude.default(0.0).toDouble()
            ),
            geofenceOrigin = WorldCoordinate(
                geofenceOrigin.latitude,
                geofenceOrigin.longitude,
                geofenceOrigin.altitude.default(0.0).toDouble()
            ),
            geofenceRadiusMeters = geofenceRadius ?: 0f,
            primaryFloorId = primaryFloorId
        )
    }

    /**
     * Unlike the search result, the geofence radius is widened from Float to Double here, so a
     * missing radius becomes 0.0.
     */
    fun toBuildingV4(spaceId: SpaceId) : Building {
        val buildingIdObj = BuildingId(buildingId)
        // Entrances are converted first because the same list is handed to every floor and
        // external region conversion. Those calls get the raw buildingId string, not the
        // BuildingId wrapper.
        val entrances = entrances?.map { it.toEntrance() } ?: emptyList()

        return Building(
            buildingIdObj,
            buildingName,
            buildingToEnuRotation ?: 0.0,
            WorldCoordinate(
                buildingOrigin.latitude,
                buildingOrigin.longitude,
                buildingOrigin.altitude.default(0.0)
            ),
            WorldCoordinate(
                geofenceOrigin.latitude,
                geofenceOrigin.longitude,
                geofenceOrigin.altitude.default(0.0)
            ),
            geofenceRadius?.toDouble() ?: 0.0,
            primaryFloorId,
            spaceId,
            floors?.map { it.toFloor(buildingId, entrances) } ?: emptyList(),
            externalRegions?.map { it.toExternalRegion(buildingId, entrances) } ?: emptyList(),
            isFloorDetectionSupported ?: false,
        )
    }
}
