package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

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
