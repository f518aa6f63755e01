/*
 * Preloads a floor's map metadata and image by asking the map repository for them, using the
 * building, floor and map ids of the preloader id.
 */
package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.di.getDi
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.map.MapRepository

/** A floor map's metadata and image, loaded through the map repository. */
internal class MapImagesPreloader : DataPreloader<FloorDataPreloaderId> {
    override val dataTypeDescription: String = "MapImages"
    private val mapRepository: MapRepository by getDi().inject()

    /**
     * The map itself is dropped; only success or the repository's error is passed on.
     */
    override suspend fun preloadData(dataId: FloorDataPreloaderId): Outcome<Unit, LanlezaError> =
        mapRepository.fetchMapMetadataWithImage(dataId.buildingId, dataId.floorId, dataId.mapId).map { }
}
