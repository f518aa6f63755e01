/*
 * Completion callback for a calibration start request. On success it passes the stored
 * calibrationStarted flag to Positioning. On failure it fails and removes each pending
 * calibration-start listener, then reports calibration as stopped with the error.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError

class CalibrationStartCalledListener(private val calibrationStarted: Boolean) : IPSCompletionListener {
    override fun onCompleted() {
        Positioning.logger().d(Positioning.TAG, "onCompleted() called")
        Positioning.onCalibrationStarted(calibrationStarted)
    }

    override fun onError(error: IPSError) {
        Positioning.logger().e(Positioning.TAG, "onError() called with: error = [$error]")
        // The loop runs over a snapshot copy, so removing listeners from the live collection does
        // not disturb the iteration.
        Positioning.calibrationStartListeners.toList().forEach {
            ValidationService.safeFailListener(it, error)
            Positioning.calibrationStartListeners.remove(it)
        }
        Positioning.onCalibrationStopped(error)
    }
}
