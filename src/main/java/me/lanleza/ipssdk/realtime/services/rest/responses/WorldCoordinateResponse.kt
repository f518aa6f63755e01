/*
 * Serializable latitude, longitude and altitude from a REST response, converted into the common
 * WorldCoordinate model.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate

@Keep
@Serializable
internal class WorldCoordinateResponse(val latitude: Double, val longitude: Double, val altitude: Double? = 0.0) {
    /**
     * A missing altitude (default 0.0) and an explicit null both reach WorldCoordinate as 0.0.
     */
    fun toWorldCoordinate() = WorldCoordinate(latitude, longitude, altitude?:0.0)
}
