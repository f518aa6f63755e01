/*
 * Supplies the event log with the current engine session id and with the start time of the
 * positioning session, read through the injected support engine manager.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.services.elog.EngineSessionDataProvider
import me.lanleza.positioningengine.common.PositioningEngineState
import me.lanleza.positioningengine.support.engineManager.SupportPositioningEngineManager

class EngineSessionDataProviderImpl : EngineSessionDataProvider {

    private val engineManagerLazy: Lazy<SupportPositioningEngineManager> =
        di.inject(SupportPositioningEngineManager::class)

    override fun getEngineSessionId(): String? {
        return CoreLogic.getEngineSessionId()
    }

    override fun getPositioningSessionStartTimeMillis(): Long? {
        // A null anywhere along the engine, state or value chain gives null. Idle and Calibrating
        // also give null, so a time comes back only while the engine is Positioning.
        return engineManagerLazy.value.engine.value?.state?.value?.let { state ->
            when (state) {
                is PositioningEngineState.Idle -> null
                is PositioningEngineState.Calibrating -> null
                is PositioningEngineState.Positioning -> state.context.startTimeMillis
            }
        }
    }
}
