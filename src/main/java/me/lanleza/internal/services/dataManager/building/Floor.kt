/*
 * Serializable floor model holding display names, sort order, height, its maps with one chosen
 * default map, and its resolved entrances.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class Floor(
    val id: String,
    val name: String,
    val shortName: String,
    val order: Int,
    val maps: List<MapData>,
    val defaultMap: MapData,
    val floorEntrances: List<Entrance>,
    val height: Double
)
