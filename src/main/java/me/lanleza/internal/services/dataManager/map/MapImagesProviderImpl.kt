/*
 * Downloads map images and keeps a separate in-memory store of them keyed by map id. Fetching
 * never writes the store. An image gets there only through saveImageToCache, which
 * MapMetadataWithImageCache.put calls after a repository fetch succeeds, and getCachedMapImage
 * only reads it.
 */
package me.lanleza.internal.services.dataManager.map

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.concurrent.ConcurrentHashMap
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.utils.core.InternalError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ServerError
import me.lanleza.ipssdk.base.di.di

/** Downloads a floor map's default image from the address its metadata gives; keeps the images in memory. */
internal class MapImagesProviderImpl : MapImagesProvider {
    private val restService: RestService by di.inject(RestService::class)
    private val images = ConcurrentHashMap<String, Bitmap>()

    override suspend fun fetchMapImage(map: MapMetadata): Outcome<Bitmap, LanlezaError> {
        // The default map's address wins; the map's own address is used only when there is no
        // default map.
        val url = map.defaultMap?.mapUrl ?: map.mapUrl
        val response = restService.get { it.url(url) }
        if (!response.isSuccess) return Outcome.Failure(ServerError(response.code, "map image ${map.id}: ${response.message}"))
        val bytes = response.bodyAsByteArray() ?: ByteArray(0)
        // An empty or undecodable body gives no bitmap and becomes a failure rather than an empty
        // image.
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return Outcome.Failure(InternalError("map image ${map.id} is no image"))
        return Outcome.Success(image)
    }

    override suspend fun getCachedMapImage(map: MapMetadata): Outcome<Bitmap, LanlezaError> =
        images[map.id]?.let { Outcome.Success(it) } ?: Outcome.Failure(InternalError("map image ${map.id} is not cached"))

    override suspend fun saveImageToCache(map: MapMetadataWithImage): Outcome<Unit, LanlezaError> {
        images[map.metadata.id] = map.image
        return Outcome.Success(Unit)
    }

    override suspend fun clearData(id: MapFetchData) {
        // Entries are removed by the fetch data's mapId; a missing one is ignored.
        images.remove(id.mapId)
    }

    override suspend fun clearAllCaches() = images.clear()
}
