/*
 * Passes each emitted positioning engine to CoreLogic.observerEngine; doLogin also calls it
 * directly after preparing the engine.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.FlowCollector
import me.lanleza.positioningengine.common.PositioningEngine

internal class EngineCollector : FlowCollector<PositioningEngine> {
    override suspend fun emit(value: PositioningEngine) {
        CoreLogic.observerEngine(value)
    }
}
