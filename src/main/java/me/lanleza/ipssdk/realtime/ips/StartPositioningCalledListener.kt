/*
 * Completion callback for a start-positioning request on one building. On success it tells
 * Positioning that positioning started. On failure it reports the engine error, fails and removes
 * each pending start listener, then moves Positioning to an idle pending state and signals a stop.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.positioningengine.common.EngineStopReason

internal class StartPositioningCalledListener(
    private val building: Building,
    private val resumeAfterStart: Boolean
) : IPSCompletionListener {

    override fun onCompleted() {
        Positioning.logger().d(Positioning.TAG, "startPositioning onCompleted() called")
        // The constructor's resumeAfterStart flag is passed through unchanged as isOnlyPreheat.
        Positioning.onPositioningStarted(
                building = building,
                isOnlyPreheat = resumeAfterStart
            )
    }

    override fun onError(error: IPSError) {
        Positioning.logger().e(Positioning.TAG, "startPositioning onError() called with: error = [$error]")
        Positioning.notifyPositioningEngineError(error = error)
        Positioning.startPositioningListeners.toList().forEach {
            ValidationService.safeFailListener(listener = it, error = error)
            Positioning.startPositioningListeners.remove(it)
        }

        // A single Error reason, wrapping the IPS message in an Exception, is both stored in the
        // Idle pending state and passed to onPositioningStopped. The pending state is set first,
        // so it is already Idle when the stop is handled.
        EngineStopReason.Error(exception = Exception(error.message)).apply {
            Positioning.pendingState = PendingPositioningState.Idle(reason = this)
            Positioning.onPositioningStopped(reason = this)
        }
    }
}
