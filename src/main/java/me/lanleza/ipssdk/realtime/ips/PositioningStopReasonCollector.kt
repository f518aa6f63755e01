/*
 * Drives the positioning state machine from a flow of stop reasons. A null emission starts it, and
 * any non-null reason stops it with that reason without forcing the engine to stop.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.FlowCollector
import me.lanleza.positioningengine.common.EngineStopReason

class PositioningStopReasonCollector : FlowCollector<EngineStopReason?> {
    override suspend fun emit(value: EngineStopReason?) {
        if (value == null) {
            Positioning.positioningStateMachine().start()
        } else {
            Positioning.positioningStateMachine().stop(reason = value, forceStopEngine = false)
        }
    }
}
