/*
 * Pairs map metadata with its bitmap, the unit saved to the image cache.
 */
package me.lanleza.internal.services.dataManager.map

import android.graphics.Bitmap
import androidx.annotation.Keep

@Keep
internal data class MapMetadataWithImage(
    val metadata: MapMetadata,
    val image: Bitmap
)
