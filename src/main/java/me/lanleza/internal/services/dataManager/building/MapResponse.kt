/*
 * Serializable map response whose toMapData copies mapId, mapName and mapUsage into MapData's id,
 * name and usage, in that order.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class MapResponse(
    val mapId: String,
    val mapName: String,
    val mapUsage: String
) {
    fun toMapData() = MapData(mapId, mapName, mapUsage)
}
