/*
 * Turns the engine's calibration-needed updates into a boolean state-manager event and, for
 * non-null updates, a CoreLogic callback with reason and info.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import me.lanleza.internal.services.systemStateManager.EngineEvent
import me.lanleza.positioningengine.common.PositioningEngine

internal suspend fun collectCalibrationNeeded(engine: PositioningEngine) {
    engine.calibrationNeededUpdates.collect { calibrationNeeded ->
        val isNeeded = calibrationNeeded != null
        // Sent for every emission, so a null update reports false.
        CoreLogic.systemStateManager.onEngineEvent(EngineEvent.IsCalibrationNeededChanged(isNeeded))
        if (calibrationNeeded != null) {
            CoreLogic.onCalibrationNeeded(
                CalibrationReason.from(calibrationNeeded.reason),
                calibrationNeeded.info
            )
        }
    }
}
