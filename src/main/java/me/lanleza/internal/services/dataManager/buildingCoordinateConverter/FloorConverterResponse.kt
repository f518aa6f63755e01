/*
 * Deserializes one floor's transform, a translation point, a rotation and a per-axis scale point,
 * and flattens it into FloorConverterData.
 */
package me.lanleza.internal.services.dataManager.buildingCoordinateConverter

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.ofs.FloorConverterData

@Serializable
@Keep
data class FloorConverterResponse(
    val floorId: String,
    val translation: PointResponse,
    val rotation: Float,
    val scale: PointResponse
) {
    @Serializable
    @Keep
    data class PointResponse(val x: Float, val y: Float)

    /**
     * Arguments are positional, in the order translation x, translation y, rotation, scale x,
     * scale y.
     */
    fun toFloorConverterData() = FloorConverterData(
        floorId,
        translation.x,
        translation.y,
        rotation,
        scale.x,
        scale.y
    )
}
