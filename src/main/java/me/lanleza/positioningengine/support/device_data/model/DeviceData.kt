/*
 * Serializable per-device record holding an optional predefined data shift and a non-null list of
 * blacklisted features.
 */
package me.lanleza.positioningengine.support.device_data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DeviceData(
    val predefinedDataShift: PredefinedDataShift?,
    val blacklistedFeatures: List<BlacklistedFeature>
)
