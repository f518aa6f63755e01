/*
 * Reports each recomputed position-locked flag, from engine state and positioning updates, to the
 * system state manager.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import me.lanleza.internal.services.systemStateManager.EngineEvent
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.common.PositioningEngineState

internal suspend fun collectPositionLocked(engine: PositioningEngine) {
    // Emits only after both flows emit, then on either's emission; e.g. lockProgress 1.0 while not
    // Positioning gives false.
    combine(
        engine.state,
        engine.positioningUpdates
    ) { state, update ->
        state is PositioningEngineState.Positioning &&
        update.lockProgress >= 1.0
    }
        .collect { locked ->
            CoreLogic.systemStateManager.onEngineEvent(EngineEvent.IsPositionLockedChanged(locked))
        }
}
