package me.lanleza.ipssdk.realtime.ips.automatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.systemStateManager.SystemStateProvider
import me.lanleza.ipssdk.base.di.di
import me.lanleza.positioningengine.common.EngineStopReason

private const val TAG = "AutomaticLockedSessionStopper"

/**
 * Stops an automatic session that is part of the device's calibration once the engine has locked
 * the position (SystemStateProvider, fed by collectPositionLocked): the session has done its work.
 */
internal class AutomaticLockedSessionStopper(
    private val sessionStopperDelegate: AutomaticSessionStopper.Delegate,
    private val coroutineScope: CoroutineScope,
) : AutomaticSessionStopper {
    private val logger by di.inject<Logger>()
    private val elog by di.inject<ELog>()
    private val systemStateProvider: SystemStateProvider get() = di.get(SystemStateProvider::class)
    private var job: Job? = null

    override fun start(building: Building) = coroutineScope.launch {
        logger.d(TAG, "start() called with: building = ${building.id}")
        job?.cancel()
        job = coroutineScope.launch {
            systemStateProvider.isPositionLocked.first { it }
            // 2: positioning; only a positioning session has a locked position to stop on.
            if (sessionStopperDelegate.positioningEngineState != 2) return@launch
            elog.i(TAG, "Auto-stop locked session") { mapOf("buildingId" to building.id) }
            sessionStopperDelegate.stopSession(EngineStopReason.Custom(POSITION_LOCKED))
        }
    }.let { }

    override fun stop() = coroutineScope.launch {
        logger.d(TAG, "stop() called")
        job?.cancel()
        job = null
    }.let { }

    companion object {
        const val POSITION_LOCKED = "position locked"
    }
}
