package me.lanleza.ipssdk.realtime.ips

import me.lanleza.positioningengine.common.EngineStopReason

/** What the app last asked for: positioning stopped (with the reason) or running. */
internal sealed class PendingPositioningState {
    data class Idle(val reason: EngineStopReason) : PendingPositioningState()
    data class Positioning(val allowToBeOutside: Boolean, val shouldResumeLastPosition: Boolean) : PendingPositioningState()
}
