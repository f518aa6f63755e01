package me.lanleza.internal.services.dataManager.map

import android.graphics.Bitmap
import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

@Keep
internal interface MapImagesProvider : DiProvidable {
    /**
     * Both lookups take the full MapMetadata and return either a Bitmap or an LanlezaError in an
     * Outcome.
     */
    suspend fun fetchMapImage(map: MapMetadata): Outcome<Bitmap, LanlezaError>
    suspend fun getCachedMapImage(map: MapMetadata): Outcome<Bitmap, LanlezaError>

    suspend fun saveImageToCache(map: MapMetadataWithImage): Outcome<Unit, LanlezaError>

    /**
     * Clears one entry by MapFetchData; clearAllCaches takes no key.
     */
    suspend fun clearData(id: MapFetchData)

    suspend fun clearAllCaches()
}
