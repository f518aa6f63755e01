/*
 * Completion callback for a stop-positioning request that carries its intended stop reason. On
 * success it reports the stop to Positioning with that reason. On failure it reports the engine
 * error instead.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.positioningengine.common.EngineStopReason

class StopPositioningCalledListener(private val stopReason: EngineStopReason) : IPSCompletionListener {

    override fun onCompleted() {
        Positioning.logger().d(Positioning.TAG, "stopPositioning onCompleted() called")
        Positioning.onPositioningStopped(reason = stopReason)
    }

    override fun onError(error: IPSError) {
        Positioning.logger().e(Positioning.TAG, "stopPositioning onError() called with: error = [$error]")
        Positioning.notifyPositioningEngineError(error = error)
        // On error, the pending stop listeners are completed rather than failed, and then removed.
        // Positioning is not told that the stop happened.
        Positioning.stopPositioningListeners.toList().forEach {
            ValidationService.safeCompleteListener(listener = it)
            Positioning.stopPositioningListeners.remove(it)
        }
    }
}
