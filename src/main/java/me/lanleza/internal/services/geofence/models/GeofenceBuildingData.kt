package me.lanleza.internal.services.geofence.models

import androidx.annotation.Keep
import me.lanleza.internal.services.dataManager.building.ExternalRegion
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

/** A building as the geofences see it: its circle and, when known, its external regions. */
@Keep
internal data class GeofenceBuilding(
    val id: String,
    val geofenceOrigin: WorldCoordinate,
    val geofenceRadiusMeters: Double,
    val externalRegions: List<ExternalRegion>?
) {
    /** True when one of its regions' placements may start positioning. */
    fun hasPositioningFeature(): Boolean =
        externalRegions.orEmpty().any { region -> region.placements.any { it.placementFeatures.canStartPositioning } }
}
