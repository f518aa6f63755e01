/*
 * Turns the service's JSON for an external region into the SDK's region model.
 * kotlinx.serialization fills ExternalRegionResponse and its nested PlacementResponse.
 * toExternalRegion then keeps only the polygon placements and gives each one the building id
 * passed in. It also matches each placement's entrance ids against the entrances passed in. Null
 * lists are read as empty.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.Entrance
import me.lanleza.ipssdk.common.utils.models.ExternalRegion
import me.lanleza.ipssdk.common.utils.models.PolygonalExternalRegionPlacement
import me.lanleza.ipssdk.common.utils.models.RegionPlacementFeatures

/** A region outside a building (a parking lot, a pick-up area) and where it lies. */
@Keep
@Serializable
internal data class ExternalRegionResponse(
    val regionId: String,
    val name: String,
    val metadata: String? = null,
    val placements: List<PlacementResponse>? = emptyList(),
) {
    /**
     * One placement as received: a shape code, its features, its vertices and its entrance ids;
     * any of the lists may arrive as null.
     */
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
    fun toExternalRegion(buildingId: String, entrances: List<Entrance>): ExternalRegion = ExternalRegion(
        id = regionId,
        name = name,
        metadata = metadata,
        placements = placements.orEmpty().mapNotNull { placement ->
            if (placement.shapeType != 2) return@mapNotNull null
            /**
             * An entrance id with no match in entrances is dropped, so ids ["a","x"] against
             * entrances {a,b} keep only a; if ids repeat among entrances, the first match wins,
             * and vertices keep their order.
             */
            PolygonalExternalRegionPlacement(
                id = placement.placementId,
                buildingId = buildingId,
                entrances = placement.entranceIds.orEmpty().mapNotNull { id -> entrances.firstOrNull { it.id == id } },
                features = placement.features,
                vertices = placement.vertices.orEmpty().map { it.toWorldCoordinate() }
            )
        }
    )
}
