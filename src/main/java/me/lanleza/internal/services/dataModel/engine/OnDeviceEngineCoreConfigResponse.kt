/*
 * Serializable, shrink-protected response for the on-device engine core config, where every field
 * is nullable and defaults to null so absent JSON keys decode cleanly; toConfig maps it to
 * OnDeviceEngineCoreConfig.
 */
package me.lanleza.internal.services.dataModel.engine

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class OnDeviceEngineCoreConfigResponse(
    val lclSrchMtch: LclSrchMtchResponse? = null,
    val rtEngine: RtEngineConfigResponse? = null,
    val pdrUserPositioningDelay: Double? = null,
    val positioningExtrapolatePath: Boolean? = null,
    val userQuaternionHeadingDelay: Double? = null,
    val maxTimeToFastForwardSeconds: Double? = null,
) {
    /**
     * Nested responses are converted only when present, so a missing block stays null instead of
     * becoming defaults; scalar values pass through as they are.
     */
    fun toConfig(): OnDeviceEngineCoreConfig {
        return OnDeviceEngineCoreConfig(
            lclSrchMtch = lclSrchMtch?.toLclSrchMtch(),
            rtEngine = rtEngine?.toConfig(),
            pdrUserPositioningDelay = pdrUserPositioningDelay,
            positioningExtrapolatePath = positioningExtrapolatePath,
            userQuaternionHeadingDelay = userQuaternionHeadingDelay,
            maxTimeToFastForwardSeconds = maxTimeToFastForwardSeconds,
        )
    }
}
