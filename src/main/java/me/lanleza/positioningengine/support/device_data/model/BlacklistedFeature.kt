/*
 * Enumerates the features that a DeviceData record can mark as blacklisted.
 */
package me.lanleza.positioningengine.support.device_data.model

import androidx.annotation.Keep

@Keep
enum class BlacklistedFeature {
    POSITIONING,
    MULTI_FLOOR_POSITIONING
}
