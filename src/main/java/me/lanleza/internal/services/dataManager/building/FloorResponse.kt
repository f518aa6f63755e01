/*
 * Deserialized floor payload; toFloor turns it into a Floor, converting each MapResponse to
 * MapData and resolving entrance ids against a caller-supplied entrance list, with fallbacks for
 * missing fields.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class FloorResponse(
    val floorId: String,
    val floorName: String,
    val floorShortName: String? = null,
    val floorIndex: Int,
    val height: Double? = 0.0,
    val maps: List<MapResponse>,

    val entranceIds: List<String>? = emptyList()
) {
    /**
     * Each entrance id is looked up by a linear scan, so if several entrances share an id, the
     * first match wins.
     */
    fun toFloor(entrances: List<Entrance>): Floor {
        val maps = maps.map { it.toMapData() }
        // Picks the first map whose usage is "default", else the last map; a floor with no maps
        // throws NoSuchElementException.
        val defaultMap = maps.firstOrNull { it.usage == "default" }
            ?: maps.lastOrNull()
            ?: throw NoSuchElementException("floor $floorId doesn't have a default map!")

        // Fall back to the floor index when no short name is given
        val shortName = floorShortName ?: floorIndex.toString()

        // Resolve entrance ids, skipping ids with no matching entrance
        val floorEntrances = entranceIds?.mapNotNull { id -> entrances.firstOrNull { it.id == id } } ?: emptyList()

        return Floor(
            id = floorId,
            name = floorName,
            shortName = shortName,
            order = floorIndex,
            maps = maps,
            defaultMap = defaultMap,
            floorEntrances = floorEntrances,
            height = height ?: 0.0
        )
    }
}
