package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/**
 * A building as the SDK hands it to the app. Coordinates inside it are meters from [origin], x
 * along the building's own axis, which is [rotation] degrees clockwise from east.
 */
@Keep
data class IPSBuilding(
    val id: String,
    val name: String,
    val origin: IPSGlobalCoordinate,
    val rotation: Double,
    val floors: List<IPSFloor>,
    val primaryFloorId: String,
) {
    val primaryFloor: IPSFloor get() = floors.first { it.id == primaryFloorId }
}

/** A floor of an [IPSBuilding] and the id of its map. */
@Keep
data class IPSFloor(val id: String, val name: String, val order: Int, val mapId: String)
