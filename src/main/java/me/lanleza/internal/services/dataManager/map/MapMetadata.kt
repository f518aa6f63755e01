/*
 * Holds one map's metadata and, at construction, sorts its image list into three optional roles
 * keyed by each image's usage string; those roles are read-only outside the class.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep

@Keep
internal data class MapMetadata(
    val id: String,
    val name: String,
    val version: Int,
    val pixelToMeter: Double,
    val offset: Offset,
    val preferredInitialRotationDegrees: Double?,
    val usage: String,
    val mapImages: List<MapImage>,
    val mapUrl: String,
    val exitRegions: List<MapExitRegion>,
    val signMarks: List<SignMark>,
) {
    /**
     * These are declared outside the constructor, so they take no part in equals or hashCode. An
     * image with any other usage is ignored, and a role with no match stays null.
     */
    var navGraph: MapImage? = null
        private set
    var defaultMap: MapImage? = null
        private set
    var obstacleMap: MapImage? = null
        private set

    // Pick out the images by their usage; a later image with the same usage wins
    init {
        mapImages.forEach {
            when (it.mapUsage) {
                "navgraph" -> navGraph = it
                "default" -> defaultMap = it
                "obstacles" -> obstacleMap = it
            }
        }
    }
}
