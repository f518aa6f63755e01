/*
 * Contract for loading a map's metadata, alone or with its image, by building, floor and map id,
 * and for clearing cached or stored map data.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

@Keep
internal interface MapRepository : DiProvidable {
    suspend fun fetchMapMetadata(
        buildingId: String,
        floorId: String,
        mapId: String,
        allowOutdated: Boolean
    ): Outcome<MapMetadata, LanlezaError>

    suspend fun fetchMapMetadataWithImage(
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<MapMetadataWithImage, LanlezaError>

    suspend fun cleanCache()

    /**
     * Clears one map's data, addressed by the same three ids the fetches use.
     */
    suspend fun cleanData(buildingId: String, floorId: String, mapId: String)

}
