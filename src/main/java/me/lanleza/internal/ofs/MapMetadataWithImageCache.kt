/*
 * Joins two caches into one cache of maps with their images, both keyed by the same fetch data.
 * The metadata goes to the metadata cache and the image to the images provider.
 * MapMetadataWithImageDataSource is the matching source: it fetches the metadata first and then
 * its image. A repository built on both serves a map only when both halves are present.
 */
package me.lanleza.internal.ofs

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.DataCache
import me.lanleza.internal.services.dataManager.DataSource
import me.lanleza.internal.services.dataManager.map.MapFetchData
import me.lanleza.internal.services.dataManager.map.MapImagesProvider
import me.lanleza.internal.services.dataManager.map.MapMetadata
import me.lanleza.internal.services.dataManager.map.MapMetadataWithImage

/** A floor map with its image from the metadata cache and the images' cache. */
internal class MapMetadataWithImageCache(
    private val metadataCache: DataCache<MapMetadata, MapFetchData>,
    private val imagesProvider: MapImagesProvider,
) : DataCache<MapMetadataWithImage, MapFetchData> {
    override suspend fun get(params: MapFetchData): MapMetadataWithImage? {
        val metadata = metadataCache.get(params) ?: return null
        // A cached metadata whose image isn't cached counts as a miss, so the repository fetches
        // both again.
        return imagesProvider.getCachedMapImage(metadata).successOrNull()?.let { MapMetadataWithImage(metadata, it) }
    }

    override suspend fun put(params: MapFetchData, data: MapMetadataWithImage) {
        metadataCache.put(params, data.metadata)
        // The provider keys the image by the metadata's id.
        imagesProvider.saveImageToCache(data)
    }

    override suspend fun remove(params: MapFetchData) {
        metadataCache.remove(params)
        imagesProvider.clearData(params)
    }

    override suspend fun clear() {
        metadataCache.clear()
        imagesProvider.clearAllCaches()
    }
}

/** A floor map's metadata from its source, then its image. */
internal class MapMetadataWithImageDataSource(
    private val metadataSource: DataSource<MapMetadata, MapFetchData, LanlezaError>,
    private val imagesProvider: MapImagesProvider,
) : DataSource<MapMetadataWithImage, MapFetchData, LanlezaError> {
    /**
     * The image is fetched only after the metadata succeeds, since its address comes from the
     * metadata; either failure is returned unchanged.
     */
    override suspend fun fetch(params: MapFetchData): Outcome<MapMetadataWithImage, LanlezaError> =
        metadataSource.fetch(params).then { metadata -> imagesProvider.fetchMapImage(metadata).map { MapMetadataWithImage(metadata, it) } }
}
