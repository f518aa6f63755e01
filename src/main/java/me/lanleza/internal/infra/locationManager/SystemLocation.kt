package me.lanleza.internal.infra.locationManager

import androidx.annotation.Keep
import me.lanleza.internal.ofs.GeoDistance

/** A fix from the device's location service; altitude is null when the fix has none. */
@Keep
data class SystemLocation(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val horizontalAccuracy: Double,
    val timestampMillis: Long
) {
    /** Metres from this fix to the given point. */
    fun distanceTo(latitude: Double, longitude: Double): Double =
        GeoDistance.between(this.latitude, this.longitude, latitude, longitude)
}
