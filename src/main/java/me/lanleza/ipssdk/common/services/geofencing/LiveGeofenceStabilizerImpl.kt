/*
 * Filters a raw stream of per-building geofence statuses so that only statuses that have lasted
 * long enough reach stableGeofences. start() launches one collector in the given scope. It
 * combines the raw flow with a one-second ticker, so the latest raw map is re-checked both when it
 * changes and as time passes. Each check builds a new map from the current stable one. It then
 * publishes that map only if a building was added, updated or removed. stop() cancels the
 * collector and clears the published map.
 */
package me.lanleza.ipssdk.common.services.geofencing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.ipssdk.base.di.di
import kotlin.math.abs

internal class LiveGeofenceStabilizerImpl(
    private val coroutineScope: CoroutineScope,
    override var stabilityTimeLimitMillis: Long,
    private val rawGeofences: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>,
) : LiveGeofenceStabilizer {

    /**
     * Starts empty and is set back to empty by stop(). A building is absent until one of its
     * statuses has become stable.
     */
    override val stableGeofences: MutableStateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>> =
        MutableStateFlow(emptyMap())

    private var job: Job? = null

    private val logger by di.inject<Logger>()
    private val timeProvider by di.inject<TimeProvider>()

    override fun start() {
        // The new collector is launched before the old one is cancelled. Calling start() twice
        // therefore leaves a single running job.
        val newJob = coroutineScope.launch {
            rawGeofences.combine(tickerFlow()) { status, _ -> status }.collect {
                onNewGeofences(it)
            }
        }
        job?.cancel()
        job = newJob
    }

    override suspend fun stop() {
        // Runs in the scope's context so the job and the map are changed there.
        withContext(coroutineScope.coroutineContext) {
            logger.d(tag = "GeofenceStabilizer", message = "stop() called")

            job?.cancel()
            job = null
            stableGeofences.value = emptyMap()
        }
    }

    // A status is taken as stable once it has lasted at least stabilityTimeLimitMillis;
    // buildings no longer reported are dropped.
    private fun onNewGeofences(newGeofences: Map<GeofenceBuilding, BuildingGeofenceStatus>) {
        // Worked example with a 5000 ms limit. A status that began 3000 ms ago is fresh and
        // skipped, so the building keeps its previous stable status, if it has one. At 5000 ms or
        // more, the status is compared with the stable one. It is written only if isSameStatus is
        // false or the building had no stable entry.
        var hasChanges = false
        val currentStableGeofences = stableGeofences.value
        val newStableGeofenceMap = stableGeofences.value.toMutableMap()
        newGeofences.forEach { (building, status) ->
            val existingStatus = currentStableGeofences[building]
            val timeInterval =
                abs(timeProvider.timeIntervalSinceNow(status.sinceTimestampMillis))
            val isFresh = timeInterval < stabilityTimeLimitMillis

            if (isFresh) {
                return@forEach
            } else {
                val isSame = existingStatus?.isSameStatus(status) ?: false
                if (isSame) {
                    return@forEach
                } else {
                    newStableGeofenceMap[building] = status
                    hasChanges = true
                }
            }
        }
        // A building missing from the raw map loses its stable entry at once, without waiting for
        // the limit.
        currentStableGeofences.keys.forEach { existingBuilding ->
            if (newGeofences[existingBuilding] == null) {
                newStableGeofenceMap.remove(existingBuilding)
                hasChanges = true
            }
        }
        // When nothing changed, the flow value is not reassigned.
        if (hasChanges) {
            stableGeofences.value = newStableGeofenceMap
        }
    }

    // Emits periodically so that the raw statuses are re-evaluated as they age.
    private fun tickerFlow(): Flow<Unit> = flow {
        // Emits once immediately and then every 1000 ms until the collector is cancelled. A status
        // may therefore become stable up to about a second after it crosses the limit.
        while (true) {
            emit(Unit)
            delay(1_000L)
        }
    }

    companion object {
        /**
         * Returns the stabilizer typed as the interface. It does not start collecting until
         * start() is called.
         */
        fun newInstance(
            coroutineScope: CoroutineScope,
            stabilityTimeLimitMillis: Long,
            rawGeofences: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>
        ): LiveGeofenceStabilizer {
            return LiveGeofenceStabilizerImpl(
                coroutineScope = coroutineScope,
                stabilityTimeLimitMillis = stabilityTimeLimitMillis,
                rawGeofences = rawGeofences
            )
        }
    }
}
