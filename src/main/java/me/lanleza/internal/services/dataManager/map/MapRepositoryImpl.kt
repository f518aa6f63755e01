/*
 * Serves map metadata, with or without map images, through two repositories keyed by a
 * MapFetchData built from building, floor and map ids. newInstance creates one in-memory cache and
 * one source, then wraps both in image-aware versions for the second repository, so the two
 * repositories draw on the same stored metadata. Each fetch switches to the IO context, delegates
 * to the matching repository, logs the Outcome with the map id and returns it unchanged. Cleaning
 * calls go to both repositories in turn, so neither keeps an entry for a key the other dropped.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep
import kotlinx.coroutines.withContext
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.ofs.MapMetadataFetcher
import me.lanleza.internal.ofs.MapMetadataWithImageCache
import me.lanleza.internal.ofs.MapMetadataWithImageDataSource
import me.lanleza.internal.services.config.InternalConfig
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.internal.services.dataManager.DataRepositoryImpl
import me.lanleza.internal.services.dataManager.InMemoryDataCache
import me.lanleza.internal.services.dataManager.SimpleDataSource
import me.lanleza.internal.services.elog.ELog

@Keep
internal class MapRepositoryImpl(
    private val mapMetadataRepository: DataRepository<MapMetadata, MapFetchData, LanlezaError>,
    private val mapMetadataWithImageRepository: DataRepository<MapMetadataWithImage, MapFetchData, LanlezaError>
) : MapRepository {

    private val coroutineContextProvider: CoroutineContextProvider by di.inject(CoroutineContextProvider::class)
    private val eLog: ELog by di.inject(ELog::class)

    /**
     * Clears the plain repository first, then the image one, since the image cache wraps the same
     * metadata cache.
     */
    override suspend fun cleanCache() {
        mapMetadataRepository.cleanCache()
        mapMetadataWithImageRepository.cleanCache()
    }

    /**
     * One key object serves both repositories, so a single call drops that map's entry from each.
     */
    override suspend fun cleanData(buildingId: String, floorId: String, mapId: String) {
        val fetchData = MapFetchData(buildingId, floorId, mapId)
        mapMetadataRepository.cleanData(fetchData)
        mapMetadataWithImageRepository.cleanData(fetchData)
    }

    override suspend fun fetchMapMetadata(
        buildingId: String,
        floorId: String,
        mapId: String,
        allowOutdated: Boolean
    ) = withContext(coroutineContextProvider.io) {
        // forceRefresh is the inverse of allowOutdated: passing allowOutdated = true sends
        // forceRefresh = false, which lets a cached value be returned.
        val buildingDataRequestParams = MapFetchData(buildingId, floorId, mapId)
        // `also` only logs the Outcome, adding the error message on Failure, and the same Outcome
        // is the function's result.
        mapMetadataRepository.getData(
            dataRequestParams = buildingDataRequestParams,
            forceRefresh = !allowOutdated
        ).also { result ->
            when (result) {
                is Outcome.Success -> eLog.d(TAG, "Get mapFullData", mapOf("mapId" to mapId))
                is Outcome.Failure -> eLog.e(TAG, "Failed to get mapFullData", mapOf("mapId" to mapId, "errorMessage" to result.value.message))
            }
        }
    }

    override suspend fun fetchMapMetadataWithImage(
        buildingId: String, floorId: String, mapId: String
    ) = withContext(coroutineContextProvider.io) {
        val request = MapFetchData(buildingId, floorId, mapId)
        // The second argument is forceRefresh, fixed at true here, so callers of this method
        // cannot accept outdated data.
        mapMetadataWithImageRepository.getData(request, true).also { result ->
            when (result) {
                is Outcome.Success -> eLog.d(TAG, "Get MapMetadataWithImage", mapOf("mapId" to mapId))
                is Outcome.Failure -> eLog.e(TAG, "Failed to get MapMetadataWithImage", mapOf("mapId" to mapId, "errorMessage" to result.value.message))
            }
        }
    }

    internal companion object {
        private const val TAG = "MapRepository"
        fun newInstance(config: InternalConfig): MapRepositoryImpl {
            // Storage limits come from the shared repository config, while the request interval
            // uses the metadata expiration time.
            val mapMetadataCache = InMemoryDataCache<MapMetadata, MapFetchData>(
                inMemoryStorageLimit = config.commonDataRepositoryConfig.inMemoryStorageLimit,
                inMemoryStorageCleanUpLimit = config.commonDataRepositoryConfig.inMemoryStorageCleanUpLimit,
                minRequestTimeInterval = config.mapMetadataExpirationTimeMillis
            )
            // Failed requests are retried according to retryRequestCount from the shared
            // repository config.
            val mapMetadataSource = SimpleDataSource(
                name = "MapMetadataSource",
                retryRequestCount = config.commonDataRepositoryConfig.retryRequestCount,
                dataFetcher = { fetchData: MapFetchData ->
                    di.get(MapMetadataFetcher::class).fetchMapMetadata(fetchData.buildingId, fetchData.floorId, fetchData.mapId)
                }
            )

            // The image-enabled repository wraps the same cache and source, adding map images
            return MapRepositoryImpl(
                mapMetadataRepository = DataRepositoryImpl("MapRepository", "MapMetadata", mapMetadataCache, mapMetadataSource),
                mapMetadataWithImageRepository = DataRepositoryImpl(
                    "MapRepository",
                    "MapMetadataWithImage",
                    MapMetadataWithImageCache(mapMetadataCache, di.get(MapImagesProvider::class)),
                    MapMetadataWithImageDataSource(mapMetadataSource, di.get(MapImagesProvider::class))
                )
            )
        }
    }
}
