/*
 * Reads a sign mark from JSON and converts it to the internal sign mark.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.floorTransitions.IndoorCoordinateResponse

@Keep
@Serializable
internal data class SignMarkResponse(
    val id: String,
    val text: String,
    val coordinates: IndoorCoordinateResponse,
    val visibleRanges: List<SignMarkVisibleRange>? = null,
    val rawMetadata: String? = null,
) {
    /**
     * The visible ranges go into SignMarkMetadata as they are, even when null; the raw metadata
     * string is passed on unparsed.
     */
    fun toSignMark() = SignMark(id, text, coordinates.toIndoorCoordinate(), SignMarkMetadata(visibleRanges), rawMetadata)
}

/** How far from a sign mark, in meters, the user sees it. */
@Keep
@Serializable
internal data class SignMarkVisibleRange(val belowMeters: Float? = null, val aboveMeters: Float? = null)
