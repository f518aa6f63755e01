/*
 * Runs one polling loop, which the first request enabling the polygonal strategy starts and the
 * last one disabling it cancels. Each tick reads the last known fix and lists the space's
 * buildings, once per space. It keeps the buildings within the larger of the two search radii,
 * fetches their full records through the building repository, and rewrites both status maps. Both
 * maps are refreshed only while the loop runs. With no requests left, the polygonal map is emptied
 * and the circular one keeps its last value.
 */
package me.lanleza.internal.services.geofence

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManager
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.building.BuildingSearchResponse
import me.lanleza.internal.services.dataManager.building.BuildingSearchResult
import me.lanleza.internal.services.dataManager.building.PolygonalExternalRegionPlacement
import me.lanleza.internal.services.dataManager.common.toWorldCoordinate
import me.lanleza.internal.services.dataModel.geofence.GeofenceConfig
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.internal.services.geofence.models.toGeofenceBuilding
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider

/**
 * Reads the device's last fix every polygonConfig.locationThrottlingDurationSeconds while the
 * polygonal strategy is enabled. The space's buildings within a strategy's search radius of the
 * fix get a status: inside their geofence circle (the fix's accuracy circle meets it), and inside
 * a polygon of a region placement that may start positioning. A status keeps its timestamp while
 * its kind stays the same.
 */
@Keep
internal class BuildingGeofenceManagerImpl : BuildingGeofenceManager {
    private val remoteConfigManager by di.inject<RemoteConfigManager>()
    private val polygonalGeofenceCalculator by di.inject<PolygonalGeofenceCalculator>()
    private val locationManager by di.inject<ReadOnlySystemLocationManager>()
    private val buildingRepository by di.inject<BuildingRepository>()
    private val restService by di.inject<RestService>()
    private val lanlezaApiProvider by di.inject<LanlezaApiProvider>()
    private val runtimeData by di.inject<CommonRuntimeDataProvider>()
    private val timeProvider by di.inject<TimeProvider>()
    private val scope by lazy { CoroutineScope(di.get(CoroutineContextProvider::class).newSingleThreadCoroutineContext()) }

    /**
     * Read on each access, so a remote config update takes effect at the next tick.
     */
    override val configuration: GeofenceConfig get() = remoteConfigManager.realTimeConfig.geofence
    override val polygonalStatus = MutableStateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>(emptyMap())
    override val circularStatus = MutableStateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>(emptyMap())

    /**
     * Request ids that currently enable the strategy; as a set, enabling twice with one id needs
     * only one disable.
     */
    private val polygonalRequests = mutableSetOf<String>()
    private var job: Job? = null

    /** The space's buildings (id and geofence), listed once per space. */
    private var spaceBuildings: Pair<String, List<BuildingSearchResult>>? = null

    @Synchronized
    override fun enablePolygonalStrategy(enable: Boolean, requestId: String) {
        // Disabling an unknown id does nothing; the loop then stops only if no id is left.
        if (enable) polygonalRequests.add(requestId) else polygonalRequests.remove(requestId)
        if (polygonalRequests.isEmpty()) {
            job?.cancel()
            job = null
            polygonalStatus.value = emptyMap()
        } else if (job == null) {
            // Only one loop exists at a time, because a new one starts only when none is running.
            job = scope.launch {
                while (isActive) {
                    checkLocation()
                    // The interval is read again each tick; for example, 2.5 seconds becomes a
                    // 2500 ms delay, and fractions of a millisecond are cut.
                    delay((configuration.polygonConfig.locationThrottlingDurationSeconds * 1000).toLong())
                }
            }
        }
    }

    private suspend fun checkLocation() {
        // Without a fix the tick does nothing, and both maps keep their values.
        val location = locationManager.getLastKnownLocation() ?: return
        val config = configuration
        val radius = maxOf(config.circleConfig.searchRadiusMeters, config.polygonConfig.searchRadiusMeters)
        // No user or a failed listing gives no buildings; buildings whose fetch fails are dropped
        // for this tick.
        val buildings = listSpaceBuildings().orEmpty()
            .filter { location.distanceTo(it.geofenceOrigin.latitude, it.geofenceOrigin.longitude) <= radius }
            .mapNotNull { (buildingRepository.fetchBuilding(it.buildingId) as? Outcome.Success)?.value }
        val distances = buildings.associateWith { location.distanceTo(it.geofenceOrigin.latitude, it.geofenceOrigin.longitude) }

        // Example: a fix 80 m from the origin, with a 50 m geofence radius and 40 m accuracy,
        // gives 80 <= 90, so the building is inside.
        circularStatus.value = buildings.filter { distances.getValue(it) <= config.circleConfig.searchRadiusMeters }
            .associate { building ->
                val geofence = building.toGeofenceBuilding()
                geofence to status(circularStatus.value[geofence], location, distances.getValue(building) <= building.geofenceRadiusMeters + location.horizontalAccuracy)
            }
        // If the strategy was disabled during this tick, the polygonal map stays as the disable
        // left it.
        if (job?.isActive != true) return
        // Buildings without a polygon that may start positioning get no polygonal status at all.
        polygonalStatus.value = buildings.filter { distances.getValue(it) <= config.polygonConfig.searchRadiusMeters && positioningPolygons(it).isNotEmpty() }
            .associate { building ->
                val geofence = building.toGeofenceBuilding()
                // A polygon counts when the calculator finds the fix's accuracy circle
                // intersecting it.
                val inside = positioningPolygons(building).any {
                    polygonalGeofenceCalculator.doesLocationIntersect(it.vertices, location.toWorldCoordinate(), location.horizontalAccuracy)
                }
                geofence to status(polygonalStatus.value[geofence], location, inside)
            }
    }

    /**
     * Only polygons placed for this same building and flagged as able to start positioning.
     */
    private fun positioningPolygons(building: Building) = building.externalRegions.flatMap { it.placements }
        .filterIsInstance<PolygonalExternalRegionPlacement>()
        .filter { it.placementFeatures.canStartPositioning && it.buildingId == building.id }

    private fun status(previous: BuildingGeofenceStatus?, location: SystemLocation, inside: Boolean): BuildingGeofenceStatus {
        val now = timeProvider.currentTimeMillis
        val status = if (inside) BuildingGeofenceStatus.Inside(now, location) else BuildingGeofenceStatus.Outside(now, location)
        // An unchanged kind keeps the earlier timestamp: Inside since 1000, read again at 5000,
        // stays since 1000, while a change starts at now.
        return if (previous != null && previous.isSameStatus(status)) status.withNewTimestamp(previous.sinceTimestampMillis) else status
    }

    private suspend fun listSpaceBuildings(): List<BuildingSearchResult>? {
        val spaceId = runtimeData.user?.space?.id ?: return null
        // The list is reused while the space id matches; a new space lists again.
        spaceBuildings?.takeIf { it.first == spaceId }?.let { return it.second }
        val response = restService.get {
            it.url("${lanlezaApiProvider.lanlezaApi.apiUrl}/v5/space/$spaceId/buildings?userSessionId=${runtimeData.userSessionId.value}")
        }
        // Failures are not stored, so the next tick requests the list again.
        if (!response.isSuccess) return null
        val buildings = try {
            parseAsJson<List<BuildingSearchResponse>>(response.bodyAsString().orEmpty()).map { it.toBuildingSearchResult() }
        } catch (e: IllegalArgumentException) {
            return null
        }
        spaceBuildings = spaceId to buildings
        return buildings
    }
}
