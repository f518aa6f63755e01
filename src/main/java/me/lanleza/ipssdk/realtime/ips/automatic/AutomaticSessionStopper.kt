/*
 * Defines a stopper that is started for one building and stopped later, with a Delegate that
 * supplies a suspending stopSession returning an Outcome, plus the engine state as an Int.
 */
package me.lanleza.ipssdk.realtime.ips.automatic

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.positioningengine.common.EngineStopReason

internal interface AutomaticSessionStopper {
    fun start(building: Building)
    fun stop()

    interface Delegate {
        suspend fun stopSession(stopSessionReason: EngineStopReason): Outcome<Unit, SdkError>
        val positioningEngineState: Int
    }
}
