/*
 * Merges the building geofence manager's polygonal and circular status maps into one live map per
 * building. Polygonal entries are kept only for buildings with a positioning feature. Circular
 * entries fill in the remaining buildings, and a circular Inside status is turned into Outside
 * unless the location's accuracy overlaps the geofence by more than a remote-config threshold.
 * Each merged map is paired with the previous one so that statuses judged the same keep their
 * earlier since-timestamp. The result is shared as a StateFlow that starts as an empty map.
 */
package me.lanleza.ipssdk.common.services.geofencing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataManager.common.toWorldCoordinate
import me.lanleza.internal.services.geofence.BuildingGeofenceManager
import me.lanleza.internal.services.geofence.GeofenceIntersectionCalculator
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.ipssdk.base.di.getDi
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager

internal class LiveGeofenceStatusesProviderImpl(coroutineScope: CoroutineScope) : LiveGeofenceStatusesProvider {
    private val remoteConfigManager by getDi().inject<RemoteConfigManager>()
    private val buildingGeofenceManager by getDi().inject<BuildingGeofenceManager>()
    private val geofenceIntersectionCalculator by getDi().inject<GeofenceIntersectionCalculator>()
    private val timeProvider by getDi().inject<TimeProvider>()
    /**
     * WhileSubscribed(0, 0) stops the upstream as soon as the last collector leaves and drops the
     * cached value at once, so a later subscriber starts again from the empty map.
     */
    private val geofenceStatusesFlow: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>> = buildingGeofenceManager.polygonalStatus
        .combine(buildingGeofenceManager.circularStatus) { ps, cs -> combineGeofences(ps, cs) }
        .transformWithPrevious<Map<GeofenceBuilding, BuildingGeofenceStatus>, Map<GeofenceBuilding, BuildingGeofenceStatus>> { ps, cs ->
            cs.mapValues { correctStatusTimestamp(ps, it) }
        }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(0, 0), mapOf())

    override val geofenceStatuses: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>
        get() = geofenceStatusesFlow

    private fun combineGeofences(polygonal: Map<GeofenceBuilding, BuildingGeofenceStatus>, circular: Map<GeofenceBuilding, BuildingGeofenceStatus>): Map<GeofenceBuilding, BuildingGeofenceStatus> {
        val positioningGeofences = polygonal.filterKeys { it.hasPositioningFeature() }
        // Buildings already taken from the polygonal map are excluded here, so the + below never
        // has to resolve a duplicate key; polygonal buildings lacking the positioning feature
        // appear in neither part.
        val streamingGeofences = circular.filterKeys { geofence -> positioningGeofences.keys.none { it == geofence } }
        return positioningGeofences + streamingGeofences.mapValues { (geofence, status) ->
            val geofenceCoordinate = geofence.geofenceOrigin
            val envelopeRadius = geofence.geofenceRadiusMeters
            when (status) {
                is BuildingGeofenceStatus.Inside -> {
                    val newLocation = status.location
                    // Uses the geofence origin and radius together with the reported location and
                    // its horizontal accuracy, so a less precise fix spreads over a larger area
                    // when the overlap is measured.
                    val intersectionPercentage = geofenceIntersectionCalculator
                        .calculateIntersectionPercentage(
                            geofenceCoordinate,
                            newLocation.toWorldCoordinate(),
                            envelopeRadius,
                            newLocation.horizontalAccuracy
                        )

                    val additionalPercentage =
                        remoteConfigManager.config.value.realTime.geofence.additionalPercentageToEnterGeofence

                    // The comparison is strict: with an intersection of 30 and a threshold of 30,
                    // the building is reported as Outside.
                    if (intersectionPercentage > additionalPercentage) {
                        status
                    } else {
                        // Keeps the Inside status's timestamp and location; correctStatusTimestamp
                        // sets the final timestamp later.
                        BuildingGeofenceStatus.Outside(sinceTimestampMillis = status.sinceTimestampMillis, location = newLocation)
                    }
                }

                is BuildingGeofenceStatus.Outside -> status
            }
        }
    }

    private fun correctStatusTimestamp(prevMap: Map<GeofenceBuilding, BuildingGeofenceStatus>, new: Map.Entry<GeofenceBuilding, BuildingGeofenceStatus>): BuildingGeofenceStatus {
        val (geofence, status) = new
        val previous = prevMap[geofence]
        // A building that is new, or whose status isSameStatus rejects, is stamped with the
        // current time. Otherwise it keeps the previous since-time, so an Inside first seen at
        // 5000 still reports 5000 on later emissions.
        return if (previous == null || !previous.isSameStatus(status)) {
            status.withNewTimestamp(timeProvider.currentTimeMillis)
        } else {
            status.withNewTimestamp(previous.sinceTimestampMillis)
        }
    }

    companion object {
        fun newInstance(coroutineScope: CoroutineScope): LiveGeofenceStatusesProvider = LiveGeofenceStatusesProviderImpl(coroutineScope)
    }
}
