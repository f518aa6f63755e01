// Stand-in for the map service's floor-map download, which can't be had here: loads only from a source handed to it.
package com.lanleza.map

import com.lanleza.data.MapData
import com.lanleza.model.FloorMap
import me.lanleza.ipssdk.api.models.IPSBuilding

/** Loads a floor's map; no map service is reachable here, so the load reports failure. */
object MapLoader {
    var source: (suspend (IPSBuilding, String) -> FloorMap?)? = null

    suspend fun loadMap(building: IPSBuilding, mapId: String, a: Any?, b: Any?, c: Any?): FloorMap? {
        val map = source?.invoke(building, mapId)
        if (map != null) MapData.locationMap.postValue(map)
        MapData.mapLoadSuccess.postValue(map != null)
        return map
    }
}
