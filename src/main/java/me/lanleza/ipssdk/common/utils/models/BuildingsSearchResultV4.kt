package me.lanleza.ipssdk.common.utils.models

import androidx.annotation.Keep

/** A building as a search lists it: no floors, entrances or regions. */
@Keep
data class BuildingsSearchResultV4(
    val buildingId: String,
    val buildingName: String,
    val buildingToEnuRotation: Double,
    val buildingOrigin: WorldCoordinate,
    val geofenceOrigin: WorldCoordinate,
    val geofenceRadiusMeters: Float,
    val primaryFloorId: String
)
