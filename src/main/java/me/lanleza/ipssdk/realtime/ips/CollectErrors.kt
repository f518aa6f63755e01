/*
 * For each engine error, stops support uploads with the error as stop reason, then reports the
 * converted IPS error as a CoreLogic session error.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import me.lanleza.ipssdk.realtime.utils.toIpsError
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.PositioningEngine

internal suspend fun collectErrors(engine: PositioningEngine) {
    engine.errors.collect { error ->
        CoreLogic.supportEngineUploadManager.stopUploading(
            EngineStopReason.Error(error)
        )
        CoreLogic.onSessionError(error.toIpsError())
    }
}
