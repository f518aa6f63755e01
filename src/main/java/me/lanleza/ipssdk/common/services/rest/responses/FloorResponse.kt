/*
 * Decodes a floor with kotlinx.serialization and converts it to the Floor model, taking map data
 * from a MapResponse and matching entrance ids against entrances the caller passes in.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.Entrance
import me.lanleza.ipssdk.common.utils.models.Floor

/**
 * toFloor throws IndexOutOfBoundsException when maps is empty; a null height becomes 0.0, while a
 * null rotation reaches Floor unchanged.
 */
@Keep
@Serializable
internal data class FloorResponse(
    val floorId: String,
    val floorName: String,
    val floorShortName: String? = null,
    val floorIndex: Int,
    val rotation: Double? = 0.0,
    val height: Double? = 0.0,
    val maps: List<MapResponse>,
    val entranceIds: List<String>? = emptyList(),
) {
    // Only the first map is used; entrance ids without a matching entrance are skipped.
    fun toFloor(buildingId: String, entrances: List<Entrance>): Floor =
        Floor(
            floorId,
            floorName,
            floorShortName,
            floorIndex,
            maps[0].toMapData(),
            entranceIds?.mapNotNull { entranceId -> entrances.firstOrNull { it.id == entranceId } } ?: emptyList(),
            height ?: 0.0,
            rotation,
        )
}
