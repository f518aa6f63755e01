/*
 * Reads a latitude, longitude and optional altitude from a REST payload and converts them into a
 * WorldCoordinate.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate

@Keep
@Serializable
internal class WorldCoordinateResponse(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double? = 0.0
) {
    /**
     * A missing altitude field takes the 0.0 default; an explicit null is also mapped to 0.0 here.
     */
    fun toWorldCoordinate(): WorldCoordinate = WorldCoordinate(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude ?: 0.0
    )
}
