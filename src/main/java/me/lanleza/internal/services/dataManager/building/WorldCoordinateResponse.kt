/*
 * Holds a serializable latitude, longitude and altitude triple and turns it into a
 * WorldCoordinate.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

@Serializable
@Keep
class WorldCoordinateResponse(
    private val latitude: Double,
    private val longitude: Double,
    private val altitude: Double? = 0.0
) {
    /**
     * An explicit null altitude in the input bypasses the 0.0 default, so it is replaced with 0.0
     * here to always pass a number.
     */
    fun toWorldCoordinate(): WorldCoordinate = WorldCoordinate(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude ?: 0.0
    )
}
