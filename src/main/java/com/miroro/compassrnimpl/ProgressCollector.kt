/*
 * Collects CompassProgress values from a flow and turns each one into a log event map and a short
 * toast. Missing fields get fixed defaults: calibration needed becomes true, calibration progress
 * becomes -1.0 and position locked becomes false. Any exception while building or sending is
 * caught and discarded, so one failed report does not end the collector's emit call with an error.
 */
package com.miroro.compassrnimpl

import com.facebook.react.bridge.Arguments
import com.miroro.compass.api.models.CompassProgress
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val impl: MileRaImpl) :
    FlowCollector<CompassProgress> {
    override suspend fun emit(progress: CompassProgress) {
        try {
            Arguments.createMap().apply {
                val calibrationNeeded = progress.calibrationNeeded ?: true
                val calibrationProgress = progress.calibrationProgress ?: -1.0
                val indoorLocked = progress.positionLocked ?: false
                // Percent when known, -1 otherwise
                val positioningProgress = progress.positioningProgress?.let { it * 100 } ?: -1.0

                putBoolean("calibrationNeeded", calibrationNeeded)
                putDouble("calibrationProgress", calibrationProgress)
                putBoolean("positionLocked", indoorLocked)
                putDouble("positioningProgress", positioningProgress)
                putString("LogType", "CompassProgress")
                impl.eventEmitter.sendLogEvent(this)

                // toInt truncates toward zero, so a positioning value of 0.857 becomes 85.7 and
                // shows as 85%. Calibration progress is not scaled, so it is shown as received.
                val calibrationProgressInt = calibrationProgress.toInt()
                val positioningProgressInt = positioningProgress.toInt()

                impl.showToast("Progress C:${calibrationProgressInt}% | L:${indoorLocked} | P:${positioningProgressInt}%")
            }
        } catch (e: Exception) {
            e.toString()
        }
    }
}
