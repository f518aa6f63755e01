package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

// Serialized polymorphically; concrete placements are resolved at runtime.
@Keep
@Serializable
internal abstract class ExternalRegionPlacement {
    /**
     * Every concrete placement must supply these four members; buildingId ties each placement to
     * one building.
     */
    abstract val buildingId: String
    abstract val placementEntrances: List<Entrance>
    abstract val id: String
    abstract val placementFeatures: RegionPlacementFeatures
}

/** A placement whose region is a polygon of world coordinates (shape type 2). */
@Keep
@Serializable
internal data class PolygonalExternalRegionPlacement(
    override val id: String,
    override val buildingId: String,
    override val placementEntrances: List<Entrance>,
    override val placementFeatures: RegionPlacementFeatures,
    val vertices: List<WorldCoordinate>,
) : ExternalRegionPlacement()
