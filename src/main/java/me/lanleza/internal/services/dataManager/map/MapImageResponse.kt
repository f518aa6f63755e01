/*
 * Serializable response shape for one map image, converted field by field into MapImage.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class MapImageResponse(
    val mapUsage: String,
    val mapVersion: Int,
    val mapUrl: String,
    val imageId: String,
    val mapUrlGzip: String,
    val mapUrlGzipV2: String,
) {
    /**
     * Copies each field unchanged, with no renaming or checks, so new fields must be added in both
     * places.
     */
    fun toMapImage(): MapImage {
        return MapImage(
            mapUsage = mapUsage,
            mapVersion = mapVersion,
            mapUrl = mapUrl,
            imageId = imageId,
            mapUrlGzip = mapUrlGzip,
            mapUrlGzipV2 = mapUrlGzipV2
        )
    }
}
