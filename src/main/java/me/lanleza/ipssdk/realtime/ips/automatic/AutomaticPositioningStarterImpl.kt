/*
 * Watches building geofence status and automatically starts positioning once the device has stayed
 * inside a building long enough with an accurate enough location fix. start() launches a collector
 * that pairs the geofence status flow with a one-second ticker, so candidates are re-checked every
 * tick even when no new geofence status arrives. Each filtered map goes to onNewBuildingGeofences,
 * which checks the session and timed disables, the connection state and the engine state before
 * asking the delegate to start positioning. disable, reset, start and stop all run on the shared
 * coroutine scope and touch the same flags and jobs. The starter counts as active while
 * geofenceJob or timeoutJob is non-null.
 */
package me.lanleza.ipssdk.realtime.ips.automatic

import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataModel.positioning.PositioningConfig
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.geofence.BuildingGeofenceManager
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.positioningengine.common.EngineStopReason

private const val TAG = "AutomaticPositioner"

internal class AutomaticPositioningStarterImpl(
    private val delegate: AutomaticPositioningStarter.Delegate,
    private val coroutineScope: CoroutineScope,
) : AutomaticPositioningStarter {
    private val logger by di.inject<Logger>()
    private val timeProvider by di.inject<TimeProvider>()
    private val elog by di.inject<ELog>()
    private val buildingGeofenceManager by di.inject<BuildingGeofenceManager>()
    private val remoteConfigManager by di.inject<RemoteConfigManager>()
    /**
     * A getter, so the remote config is re-read on every access and a config change applies at the
     * next check.
     */
    private val positioningConfig: PositioningConfig get() = remoteConfigManager.realTimeConfig.positioning
    private var geofenceJob: Job? = null
    private var timeoutJob: Job? = null
    /**
     * Set only by stop(..., disableForUserSession = true) on an active starter, and cleared only
     * by reset().
     */
    private var disabledForUserSession = false
    /**
     * An absolute time in milliseconds. 0 leaves nothing disabled, because the current time is
     * already past it.
     */
    private var disabledUntilMillis = 0L

    private suspend fun observeGeofence() {
        val geofenceFlow = buildingGeofenceManager.polygonalStatus
        // Emits once at once, then once per interval. combine waits for both flows to emit, then
        // re-runs the filter with the latest status on each tick, so a building that was too
        // recent becomes a candidate once it has been inside long enough.
        val ticker = flow {
            while (true) {
                emit(Unit)
                delay(STABILITY_CHECK_INTERVAL_MILLIS)
            }
        }
        geofenceFlow.combine(ticker) { geofenceStatus, _ ->
            geofenceStatus.filterValues { isAutoStartCandidate(it) }
        }.collect(::onNewBuildingGeofences)
    }

    // A building qualifies once the device has been inside it long enough and with a precise enough location.
    private fun isAutoStartCandidate(status: BuildingGeofenceStatus): Boolean {
        // abs makes the check independent of the interval's sign. Example: with a 30000 ms limit,
        // a status inside for 20 s fails and passes about 10 ticks later. Accuracy must be
        // strictly below the maximum.
        return status is BuildingGeofenceStatus.Inside &&
            abs(timeProvider.timeIntervalSinceNow(status.sinceTimestampMillis)) >=
            remoteConfigManager.realTimeConfig.geofence.geofenceStabilityTimeLimitMillis &&
            status.location.horizontalAccuracy < positioningConfig.maximumLocationAccuracyToAutoStartMeters
    }

    @Suppress("MaxLineLength")
    private suspend fun onNewBuildingGeofences(buildingGeofences: Map<GeofenceBuilding, BuildingGeofenceStatus>) {
        logger.d(TAG, "onNewBuildingGeofences() called with: buildingGeofences = $buildingGeofences")
        if (disabledForUserSession) {
            logger.d(TAG, "automatic positioning is stopped for this user session")
            return
        }
        // Positive while disabledUntilMillis is still ahead. Example: disable(60000) at 1000 sets
        // 61000, and at 31000 this is 30000, which the log shows as 30 seconds.
        val durationInFuture = timeProvider.timeIntervalSinceNow(disabledUntilMillis)
        if (durationInFuture > 0L) {
            logger.d(
                TAG,
                "automatic positioning is temporarily disabled for another ${TimeUnit.MILLISECONDS.toSeconds(durationInFuture)} seconds"
            )
            return
        }
        // 0: no connection
        if (delegate.connectionState == 0) {
            logger.d(TAG, "checkIfCanStartCalibration: Don't position as we are offline")
            return
        }
        // 2: engine is positioning
        if (delegate.positioningEngineState == 2) {
            logger.d(TAG, "Engine is already positioning")
            return
        }
        logger.d(TAG, "canStartAutoPositioning: canStartAutoPositioning - true")
        // Only the first candidate in the map's iteration order is used. An empty map, such as
        // when no building is stable yet, ends the check here.
        val buildingGeofence = buildingGeofences.keys.firstOrNull() ?: run {
            logger.d(TAG, "onNewBuildingGeofences: no valid positioning targets")
            return
        }
        val startPositioningOutcome = delegate.startPositioning(buildingGeofence.id)
        if (startPositioningOutcome is Outcome.Success) {
            // The timeout timer runs only when positioning counts as part of calibration.
            if (positioningConfig.isAutomaticPositioningPartOfCalibration) {
                startTimeoutTimer(buildingGeofence.id)
            }
            elog.i(TAG, "Auto-start positioning") { mapOf("buildingId" to buildingGeofence.id) }
        }
        if (startPositioningOutcome is Outcome.Failure) {
            val error = startPositioningOutcome.value
            logger.e(TAG, "onNewBuildingGeofences: failed to automatically start positioning at $buildingGeofence", error)
            elog.e(TAG, "Failed to auto-start positioning") {
                mapOf("buildingId" to buildingGeofence.id, "error" to error.toString())
            }
        }
    }

    private fun startTimeoutTimer(buildingId: String) {
        logger.d(TAG, "startTimeoutTimer() called")
        val job = coroutineScope.launch {
            logger.d(TAG, "timeout timer started for building $buildingId")
        }
        // The earlier timer is cancelled, so only the newest one is tracked.
        timeoutJob?.cancel()
        timeoutJob = job
    }

    /**
     * `.let { }` throws away the Job so the call returns Unit. The state changes once the launched
     * coroutine runs, which can be after the call returns.
     */
    override fun disable(forMillis: Long) = coroutineScope.launch {
        logger.d(TAG, "disable() called with: forMillis = $forMillis")
        disabledUntilMillis = timeProvider.currentTimeMillis + forMillis
    }.let { }

    override fun reset() = coroutineScope.launch {
        logger.d(TAG, "reset() called")
        disabledForUserSession = false
        disabledUntilMillis = 0L
    }.let { }

    override fun start() = coroutineScope.launch {
        logger.d(TAG, "start() called")
        // Checked inside the launched coroutine, so repeated start() calls never create a second
        // collector.
        if (geofenceJob != null || timeoutJob != null) {
            logger.d(TAG, "start: already active. doing nothing...")
            return@launch
        }
        geofenceJob = coroutineScope.launch { observeGeofence() }
        // Uses the same request id that stop() passes when it turns the strategy off.
        buildingGeofenceManager.enablePolygonalStrategy(enable = true, GEOFENCE_REQUEST_ID)
    }.let { }

    override fun stop(
        stopPositioningReason: EngineStopReason?,
        disableForUserSession: Boolean,
    ) = coroutineScope.launch {
        logger.d(TAG, "stop() called with: stopPositioningReason = $stopPositioningReason, disableForUserSession = $disableForUserSession")
        val isActive = geofenceJob != null || timeoutJob != null
        if (!isActive) {
            logger.d(TAG, "stop: not active. doing nothing...")
            return@launch
        }
        // Reached only when active. A stop while inactive does not set the session flag.
        if (disableForUserSession) {
            this@AutomaticPositioningStarterImpl.disabledForUserSession = true
        }
        timeoutJob?.cancel()
        timeoutJob = null
        geofenceJob?.cancel()
        geofenceJob = null
        buildingGeofenceManager.enablePolygonalStrategy(enable = false, GEOFENCE_REQUEST_ID)
        // A null reason leaves any running positioning untouched.
        stopPositioningReason?.let {
            delegate.stopPositioning(it)
        }
    }.let { }

    companion object {
        @Deprecated("")
        const val GEOFENCE_REQUEST_ID = "auto-start-positioning"

        @Deprecated("")
        private val STABILITY_CHECK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1)
    }
}
