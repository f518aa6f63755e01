package me.lanleza.ipssdk.realtime.ips

import java.util.UUID
import kotlinx.coroutines.launch
import me.lanleza.internal.services.dataManager.building.Floor
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.ondevice.models.OnDeviceEngineSession

/** Runs positioning sessions on the login's engine: the sensor session first, then the engine (StartPositioningListener). */
internal class PositioningStateMachine {
    fun startPositioning(resumeAfterStart: Boolean, floors: List<Floor>, startingPosition: IPSStartingPosition?, listener: IPSCompletionListener) {
        val building = CoreLogic.activeBuilding
        val engine = CoreLogic.engineProvider().engine.value
        if (building == null || engine == null) {
            listener.onError(Error(if (building == null) "No active building" else "Log in before starting positioning", 3, 2))
            return
        }
        CoreLogic.observerEngine(engine)
        val session = CoreLogic.engineProvider().session ?: OnDeviceEngineSession(UUID.randomUUID().toString(), Double.MAX_VALUE)
        CoreLogic.sessionManager.startSession(
            StartPositioningListener(CoreLogic.timeProvider.currentTimeMillis, listener, building, startingPosition, true, floors, session, engine)
        )
    }

    /** Automatic positioning: the starter follows the buildings' geofences. */
    fun start() = Positioning.automaticStarter.start()

    /** Ends automatic positioning; a running session stops with [reason] only when [forceStopEngine]. */
    fun stop(reason: EngineStopReason, forceStopEngine: Boolean) =
        Positioning.automaticStarter.stop(reason.takeIf { forceStopEngine }, disableForUserSession = false)

    /** Stops the engine; the listener hears of it when the engine is idle. */
    fun stopPositioning(reason: EngineStopReason, listener: IPSCompletionListener) {
        val engine = CoreLogic.engineProvider().engine.value
        if (engine == null) {
            listener.onCompleted()
            return
        }
        CoreLogic.addOperationListener(listener, CoreLogic.OperationListener.StopPositioning)
        CoreLogic.coroutineScope.launch {
            engine.stop(reason)
            CoreLogic.supportEngineUploadManager.stopUploading(reason)
            CoreLogic.sessionManager.stopSession()
        }
    }
}
