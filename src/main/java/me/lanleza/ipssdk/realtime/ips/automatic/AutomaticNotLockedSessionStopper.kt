/*
 * Ends an automatic session whose position has not locked in time. start records the start time at
 * once. It then runs one watch job on coroutineScope, which checks each second, and on each change
 * of the lock flag, whether the position is locked or NOT_LOCKED_TIMEOUT_MILLIS has passed. stop
 * cancels the watch.
 */
package me.lanleza.ipssdk.realtime.ips.automatic

import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.systemStateManager.SystemStateProvider
import me.lanleza.ipssdk.base.di.di
import me.lanleza.positioningengine.common.EngineStopReason

private const val TAG = "AutomaticNotLockedSessionStopper"

/**
 * Stops an automatic session (positioning or calibrating) whose position the engine has not
 * locked within NOT_LOCKED_TIMEOUT_MILLIS of its start; a session that locks runs on.
 */
internal class AutomaticNotLockedSessionStopper(
    private val sessionStopperDelegate: AutomaticSessionStopper.Delegate,
    private val coroutineScope: CoroutineScope,
) : AutomaticSessionStopper {
    private val logger by di.inject<Logger>()
    private val elog by di.inject<ELog>()
    private val timeProvider: TimeProvider get() = di.get(TimeProvider::class)
    private val systemStateProvider: SystemStateProvider get() = di.get(SystemStateProvider::class)
    private var job: Job? = null

    override fun start(building: Building) {
        // The time runs from this call on.
        val startMillis = timeProvider.currentTimeMillis
        coroutineScope.launch {
            logger.d(TAG, "start() called with: building = ${building.id}")
            // Cancelling the earlier watch keeps one timer per stopper, and a new start counts
            // from its own call.
            job?.cancel()
            job = coroutineScope.launch {
                // Emits at once, so combine has a first value, then every second, so the timeout
                // is tested while the lock flag stays the same.
                val ticker = flow {
                    while (true) {
                        emit(Unit)
                        delay(1_000L)
                    }
                }
                // first ends with true on a lock or false on timeout. For example, from a start at
                // 0 with no lock, the tick at 300 s gives 300,000 ms and returns false. abs makes
                // the test independent of the sign of timeIntervalSinceNow.
                val locked = systemStateProvider.isPositionLocked.combine(ticker) { locked, _ -> locked }
                    .first { locked -> locked || abs(timeProvider.timeIntervalSinceNow(startMillis)) >= NOT_LOCKED_TIMEOUT_MILLIS }
                // An idle engine (0) has nothing to stop, while a calibrating or positioning one
                // is stopped.
                if (locked || sessionStopperDelegate.positioningEngineState == 0) return@launch
                elog.i(TAG, "Auto-stop not locked session") { mapOf("buildingId" to building.id) }
                sessionStopperDelegate.stopSession(EngineStopReason.Custom(POSITION_NOT_LOCKED))
            }
        }
    }

    override fun stop() = coroutineScope.launch {
        logger.d(TAG, "stop() called")
        job?.cancel()
        job = null
    }.let { }

    companion object {
        const val POSITION_NOT_LOCKED = "position not locked"
        val NOT_LOCKED_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5)
    }
}
