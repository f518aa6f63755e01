package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

/**
 * Wraps the string as-is, with no trimming or validation; empty strings are accepted.
 */
val String.asBuildingClientId: BuildingClientId get() = BuildingClientId(this)
val String.asBuildingId: BuildingId get() = BuildingId(this)

/** A building of the realtime SDK, as the buildings service describes it (BuildingResponse.toBuilding). */
@Keep
internal data class Building(
    val id: String,
    val name: String,
    val spaceId: String,
    val buildingOrigin: WorldCoordinate,
    val geofenceOrigin: WorldCoordinate,
    val geofenceRadiusMeters: Double,
    val buildingRotation: Double,
    val primaryFloor: Floor,
    val floors: List<Floor>,
    val externalRegions: List<ExternalRegion>,
    val autoFloorDetectionEnabled: Boolean,
)

/** A building as a search lists it, without floors or regions. */
@Keep
data class BuildingSearchResult(
    val buildingId: String,
    val buildingName: String,
    val buildingToEnuRotation: Double,
    val buildingOrigin: WorldCoordinate,
    val geofenceOrigin: WorldCoordinate,
    val geofenceRadius: Float,
    val primaryFloorId: String,
)
