/*
 * Holds the identifiers, version and plain and gzip URLs of one map image.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep

@Keep
data class MapImage(
    val mapUsage: String,
    val mapVersion: Int,
    val mapUrl: String,
    val imageId: String,
    val mapUrlGzip: String,
    val mapUrlGzipV2: String
)
