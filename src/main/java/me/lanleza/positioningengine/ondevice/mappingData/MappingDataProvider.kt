/*
 * Declares suspending lookups of building data and map data, each returning an Outcome that
 * carries either the data or a PositioningEngineError.
 */
package me.lanleza.positioningengine.ondevice.mappingData

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.positioningengine.common.util.PositioningEngineError

interface MappingDataProvider : DiProvidable {
    suspend fun getBuildingData(buildingId: String): Outcome<MappingData.Building, PositioningEngineError>

    /**
     * A map is found only by building, floor and map IDs together.
     */
    suspend fun getMapData(
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<MappingData.Map, PositioningEngineError>
}
