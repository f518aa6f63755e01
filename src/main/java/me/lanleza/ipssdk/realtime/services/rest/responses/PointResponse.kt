/*
 * Holds a serializable x/y point from a REST response and converts it into a realtime Coordinate
 * with the same values.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.PostProcessable
import me.lanleza.ipssdk.realtime.utils.models.Coordinate

@Keep
@Serializable
internal data class PointResponse(val x: Double, val y: Double) : PostProcessable {
    fun toCoordinate() = Coordinate(x, y)
}
