/*
 * Carries optional on-device engine settings as a serializable data class whose properties are all
 * nullable.
 */
package me.lanleza.internal.services.dataModel.engine

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a field missing from the decoded input stays null.
 */
@Keep @Serializable internal data class OnDeviceEngineCoreConfig(
        val lclSrchMtch: LclSrchMtch? = null,
        val rtEngine: RtEngineConfig? = null,
        val pdrUserPositioningDelay: Double? = null,
        val positioningExtrapolatePath: Boolean? = null,
        val userQuaternionHeadingDelay: Double? = null,
        val maxTimeToFastForwardSeconds: Double? = null
) {

}
