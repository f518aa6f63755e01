/*
 * Completion callback for a calibration stop request. On success it reports the stop to
 * Positioning with no error. On failure it only fails and removes the pending calibration-stop
 * listeners.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError

class CalibrationStopCalledListener : IPSCompletionListener {
    override fun onCompleted() {
        Positioning.logger().d(Positioning.TAG, "onCompleted() called")
        Positioning.onCalibrationStopped(null)
    }

    override fun onError(error: IPSError) {
        Positioning.logger().e(Positioning.TAG, "onError() called with: error = [$error]")
        // On error, Positioning is not told that calibration stopped. The loop runs over a
        // snapshot, so removing listeners mid-loop does not disturb it.
        Positioning.calibrationStopListeners.toList().forEach {
            ValidationService.safeFailListener(it, error)
            Positioning.calibrationStopListeners.remove(it)
        }
    }
}
