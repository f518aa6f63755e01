// Stand-in for the map library's floor-map loader: loads the floor map through the positioning SDK's map
// repository (the map's metadata and its image from the maps service).
package com.lanleza.map

import com.lanleza.data.MapData
import com.lanleza.model.FloorMap
import me.lanleza.internal.services.dataManager.map.MapRepository
import me.lanleza.ipssdk.api.models.IPSBuilding
import me.lanleza.ipssdk.base.di.di

/** Loads the floor map [mapId] of the building and publishes it; the load's success is published either way. */
object MapLoader {
    suspend fun loadMap(building: IPSBuilding, mapId: String, a: Any?, b: Any?, c: Any?): FloorMap? {
        val floor = building.floors.firstOrNull { it.mapId == mapId }
        val loaded = floor?.let { di.get(MapRepository::class).fetchMapMetadataWithImage(building.id, it.id, mapId).successOrNull() }
        // The image's pixels per meter are the inverse of the map's meters per pixel.
        val map = loaded?.let { FloorMap(it.image, it.metadata.offset.x, it.metadata.offset.y, (1 / it.metadata.pixelToMeter).toFloat()) }
        if (map != null) MapData.locationMap.postValue(map)
        MapData.mapLoadSuccess.postValue(map != null)
        return map
    }
}
