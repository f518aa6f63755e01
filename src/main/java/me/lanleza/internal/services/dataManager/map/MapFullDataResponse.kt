/*
 * Holds a deserialized full-map response and converts it into a MapMetadata model by mapping each
 * nested image, exit region and sign mark response to its domain type. Absent exit-region and
 * sign-mark lists become empty lists, so the resulting metadata holds no null collections.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.building.CoordinateResponse

@Keep
@Serializable
internal data class MapFullDataResponse(
    val mapId: String,
    val mapName: String,
    val pixelToMeter: Double,
    val mapOffset: CoordinateResponse,
    val mapComponentImageRotation: Double? = null,
    val mapVersion: Int,
    val mapUrl: String,
    val mapUsage: String,
    val mapImages: List<MapImageResponse>,
    val exitRegions: List<MapExitRegionResponse>? = null,
    val signMarks: List<SignMarkResponse>? = null,
) {
    fun toMapMetadata(): MapMetadata {
        val mapImages: List<MapImage> = this.mapImages.map { it.toMapImage() }
        // mapNotNull drops any exit region whose conversion returns null, so the output can be
        // shorter than the input, unlike images and sign marks.
        val mapExitRegions = exitRegions?.mapNotNull { it.toMapExitRegion() } ?: listOf()
        val signMarks = this.signMarks?.map { it.toSignMark() } ?: emptyList()
        return MapMetadata(
            id = mapId,
            name = mapName,
            version = mapVersion,
            pixelToMeter = pixelToMeter,
            offset = mapOffset.toOffset(),
            preferredInitialRotationDegrees = mapComponentImageRotation,
            usage = mapUsage,
            mapImages = mapImages,
            mapUrl = mapUrl,
            exitRegions = mapExitRegions,
            signMarks = signMarks
        )
    }
}
