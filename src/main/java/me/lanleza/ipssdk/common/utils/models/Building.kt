package me.lanleza.ipssdk.common.utils.models

import androidx.annotation.Keep
import me.lanleza.ipssdk.base.auth.SpaceId

/**
 * A building of a space, with its floors and external regions, as the buildings service and the
 * local database hand it out. Its id is the plain string (Java callers and the geofences use it).
 */
@Keep
class Building(
    id: BuildingId,
    val name: String,
    val rotation: Double,
    val coordinate: WorldCoordinate,
    val geofenceOrigin: WorldCoordinate,
    val geofenceRadius: Double,
    val primaryFloorId: String,
    val spaceId: SpaceId,
    val buildingFloors: List<Floor>?,
    val buildingExternalRegions: List<ExternalRegion>,
    val isFloorDetectionSupported: Boolean = false,
    val isDemo: Boolean = false,
    val calibrationDbId: String? = null
) {
    val id: String = id.value

    val buildingPrimaryFloor: Floor?
        get() = buildingFloors?.firstOrNull { it.id == primaryFloorId }

    override fun toString(): String = "Building(id=$id, name=$name, floors=${buildingFloors?.size})"
}

@Keep
class Floor(
    val id: String,
    val name: String,
    val shortName: String?,
    val order: Int,
    val map: MapData,
    val entrances: List<Entrance>,
    val height: Double,
    val rotation: Double? = null
) {
    @Keep
    class MapData(val mapId: String, val mapName: String, val mapUsage: String)
}

@Keep
class Entrance(
    val id: String,
    val entranceDescription: String,
    val isMain: Boolean,
    val x: Double,
    val y: Double
)

@Keep
class ExternalRegion(
    val id: String,
    val name: String,
    val metadata: String?,
    val placements: List<ExternalRegionPlacement>
)

/** Where an external region lies in one building; shapeType tells the shape (2: polygon). */
@Keep
abstract class ExternalRegionPlacement(val id: String, val buildingId: String, val shapeType: Int)

@Keep
internal class PolygonalExternalRegionPlacement(
    id: String,
    buildingId: String,
    val entrances: List<Entrance>,
    val features: RegionPlacementFeatures,
    val vertices: List<WorldCoordinate>
) : ExternalRegionPlacement(id, buildingId, 2)
