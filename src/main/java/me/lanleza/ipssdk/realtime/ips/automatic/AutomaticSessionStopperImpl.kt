/*
 * Ends a building's session when the device leaves it. start enables the geofence manager's
 * polygonal strategy and replaces any earlier watch job. The watch reads this building's circular
 * geofence status each second and each time the statuses change, and it stops the session through
 * the delegate once hasLeft holds and the engine is not idle. stop cancels the watch and withdraws
 * the geofence request.
 */
package me.lanleza.ipssdk.realtime.ips.automatic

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
import me.lanleza.internal.services.geofence.BuildingGeofenceManager
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.positioningengine.common.EngineStopReason

private const val TAG = "AutomaticSessionStopper"

/**
 * Stops the session of a building once the device has been outside the building's geofence
 * circle for the geofence stability time, or has gone beyond the geofences' search radius after
 * being seen. The device's location is followed (BuildingGeofenceManager) while it runs.
 */
internal class AutomaticSessionStopperImpl(
    private val sessionStopperDelegate: AutomaticSessionStopper.Delegate,
    private val coroutineScope: CoroutineScope,
) : AutomaticSessionStopper {
    private val logger by di.inject<Logger>()
    private val elog by di.inject<ELog>()
    // Looked up on each use: the stopper lives as long as Positioning, the services as long as their registration.
    private val timeProvider: TimeProvider get() = di.get(TimeProvider::class)
    private val buildingGeofenceManager: BuildingGeofenceManager get() = di.get(BuildingGeofenceManager::class)
    private val remoteConfigManager: RemoteConfigManager get() = di.get(RemoteConfigManager::class)
    private var job: Job? = null

    override fun start(building: Building) = coroutineScope.launch {
        logger.d(TAG, "start() called with: building = ${building.id}")
        job?.cancel()
        // This runs on every start under one request id, but stop withdraws it only while a watch
        // job exists.
        buildingGeofenceManager.enablePolygonalStrategy(enable = true, GEOFENCE_REQUEST_ID)
        job = coroutineScope.launch {
            // seen latches once this building has had a status. A later missing status then counts
            // as leaving, while a status missing from the start only keeps the watch waiting.
            var seen = false
            // Re-runs the check each second, so an Outside status that never changes still reaches
            // the time limit.
            val ticker = flow {
                while (true) {
                    emit(Unit)
                    delay(1_000L)
                }
            }
            buildingGeofenceManager.circularStatus.combine(ticker) { statuses, _ ->
                statuses.entries.firstOrNull { it.key.id == building.id }?.value
            }.first { status ->
                if (status != null) seen = true
                hasLeft(status, seen)
            }
            // An idle engine means the session already ended, so no stop is sent.
            if (sessionStopperDelegate.positioningEngineState == 0) return@launch
            elog.i(TAG, "Auto-stop session") { mapOf("buildingId" to building.id) }
            sessionStopperDelegate.stopSession(EngineStopReason.Custom(GEOFENCE_EXIT))
        }
    }.let { }

    /**
     * For example, with a 60,000 ms stability limit, a status Outside since 45 s ago gives false,
     * and the tick 15 s later gives true. The limit is read from remote config on each check.
     * Inside never counts as left and does not clear seen.
     */
    private fun hasLeft(status: BuildingGeofenceStatus?, seen: Boolean): Boolean = when (status) {
        null -> seen
        is BuildingGeofenceStatus.Inside -> false
        is BuildingGeofenceStatus.Outside -> abs(timeProvider.timeIntervalSinceNow(status.sinceTimestampMillis)) >=
            remoteConfigManager.realTimeConfig.geofence.geofenceStabilityTimeLimitMillis
    }

    override fun stop() = coroutineScope.launch {
        logger.d(TAG, "stop() called")
        // Not started: the geofences were never asked for.
        if (job == null) return@launch
        job?.cancel()
        job = null
        buildingGeofenceManager.enablePolygonalStrategy(enable = false, GEOFENCE_REQUEST_ID)
    }.let { }

    companion object {
        const val GEOFENCE_REQUEST_ID = "auto-stop-session"
        const val GEOFENCE_EXIT = "left the building's geofence"
    }
}
