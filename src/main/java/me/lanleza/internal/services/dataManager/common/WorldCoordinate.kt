/*
 * Represents a geographic position and measures distance to other positions through
 * GeoDistance.between, which receives only latitude and longitude, so altitude never affects the
 * result.
 */
package me.lanleza.internal.services.dataManager.common

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.ofs.GeoDistance

@Keep
@Serializable
data class WorldCoordinate(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double = 0.0
) {

    infix fun distanceTo(coordinate: WorldCoordinate): Double =
        with(coordinate) {
            // Inside the with block, bare latitude and longitude refer to the argument, so the
            // receiver's values must be qualified explicitly.
            GeoDistance.between(this@WorldCoordinate.latitude, this@WorldCoordinate.longitude, latitude, longitude)
        }

    fun distanceTo(latitude: Double, longitude: Double): Double =
        GeoDistance.between(this.latitude, this.longitude, latitude, longitude)

    companion object
}
