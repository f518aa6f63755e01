/*
 * Subscribes to the engine's calibration updates without acting on any received update.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import me.lanleza.positioningengine.common.PositioningEngine

internal suspend fun collectCalibrationUpdates(engine: PositioningEngine) {
    engine.calibrationUpdates.collect { update ->
    }
}
