/*
 * Decodes an engine config payload and maps it into an RtEngineConfig.
 */
package me.lanleza.internal.services.dataModel.engine

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class RtEngineConfigResponse(
    val flipAxes: Boolean? = null
) {
    /**
     * Passes flipAxes through unchanged, so a key absent from the payload arrives as null.
     */
    fun toConfig(): RtEngineConfig {
        return RtEngineConfig(
            flipAxes = flipAxes
        )
    }
}
