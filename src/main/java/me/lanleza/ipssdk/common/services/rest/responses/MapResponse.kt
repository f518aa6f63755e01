/*
 * Decodes a map entry and copies its id, name and usage into Floor.MapData in the same order.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.Floor

@Keep
@Serializable
internal data class MapResponse(
    val mapId: String,
    val mapName: String,
    val mapUsage: String,
) {
    fun toMapData(): Floor.MapData = Floor.MapData(mapId, mapName, mapUsage)
}
