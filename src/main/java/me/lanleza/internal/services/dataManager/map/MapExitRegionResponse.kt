/*
 * Turns a decoded exit-region payload into a MapExitRegion. Every field defaults to null, so
 * payloads with missing fields still decode. toMapExitRegion picks the shape from the shapeType
 * string and returns null whenever the id or that shape's required fields are missing or
 * malformed.
 */
package me.lanleza.internal.services.dataManager.map

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.floorTransitions.IndoorCoordinateResponse
import me.lanleza.internal.services.dataManager.region.RegionShape

@Keep
@Serializable
data class MapExitRegionResponse(
    val exitRegionId: String? = null,
    val shapeType: String? = null,
    val topRight: List<Double>? = null,
    val bottomLeft: List<Double>? = null,
    val center: List<Double>? = null,
    val radius: Double? = null,
    val points: List<IndoorCoordinateResponse>? = null
) {
    enum class ShapeType(val value: String) {
        RECTANGULAR("rectangular"),
        CIRCULAR("circular"),
        POLYGONAL("polygon"),
    }

    /**
     * Builds the exit region for the reported shape type, or returns null
     * when the id or the data that shape needs is missing.
     */
    fun toMapExitRegion(): MapExitRegion? {
        val id = exitRegionId ?: return null
        // shapeType must exactly equal one of the ShapeType wire strings; a null or unrecognised
        // value falls to else and yields null.
        return when (shapeType) {
            ShapeType.CIRCULAR.value -> {
                // center must hold exactly two values, e.g. [3.0, 4.5] with radius 2.0 becomes a
                // circle around (3.0, 4.5).
                if (center == null || center.size != 2 || radius == null) {
                    return null
                }
                MapExitRegion(
                    id,
                    RegionShape.Circle(IndoorCoordinate(center[0], center[1]), radius)
                )
            }

            ShapeType.POLYGONAL.value -> {
                // An empty point list is rejected like null; otherwise each point is converted in
                // order.
                if (points.isNullOrEmpty()) {
                    return null
                }
                MapExitRegion(
                    id,
                    RegionShape.Polygon(points.map { it.toIndoorCoordinate() })
                )
            }

            ShapeType.RECTANGULAR.value -> {
                // Both corners need exactly two values; a longer list is rejected rather than
                // truncated.
                if (topRight == null || topRight.size != 2 || bottomLeft == null || bottomLeft.size != 2) {
                    return null
                }
                MapExitRegion(
                    id,
                    RegionShape.Rectangle(
                        IndoorCoordinate(topRight[0], topRight[1]),
                        IndoorCoordinate(bottomLeft[0], bottomLeft[1])
                    )
                )
            }

            else -> return null
        }
    }
}
