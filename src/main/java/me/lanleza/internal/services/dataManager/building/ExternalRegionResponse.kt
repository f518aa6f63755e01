package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** A region outside a building (a parking lot, a pick-up area) and where it lies, as the buildings service sends it. */
@Keep
@Serializable
internal data class ExternalRegionResponse(
    val regionId: String,
    val name: String,
    val metadata: String? = null,
    val placements: List<PlacementResponse>? = emptyList(),
) {
    @Keep
    @Serializable
    internal data class PlacementResponse(
        val placementId: String,
        val shapeType: Int,
        val features: RegionPlacementFeatures,
        val vertices: List<WorldCoordinateResponse>? = emptyList(),
        val entranceIds: List<String>? = emptyList(),
    )

    /** Only polygons (shape 2) are known; other shapes are left out. */
    fun toExternalRegion(buildingId: String, entrances: List<Entrance>) = ExternalRegion(
        id = regionId,
        name = name,
        metadata = metadata,
        placements = placements.orEmpty().filter { it.shapeType == 2 }.map { placement ->
            PolygonalExternalRegionPlacement(
                id = placement.placementId,
                buildingId = buildingId,
                placementEntrances = placement.entranceIds.orEmpty().mapNotNull { id -> entrances.firstOrNull { it.id == id } },
                placementFeatures = placement.features,
                vertices = placement.vertices.orEmpty().map { it.toWorldCoordinate() },
            )
        },
    )
}
