/*
 * A singleton that holds SDK event state: proximity callbacks keyed by trigger id, an asset
 * coordinate cache keyed by upper-cased id, one display-pin cache, and two repeating background
 * coroutines. startJobs launches a location-posting loop and a high-level-event polling loop. Both
 * are gated by the "LocationIngestion" feature flag. stopJobs cancels both loops and nulls them,
 * so a later startJobs builds fresh ones. Polled events pass through checkEventsForCallbacks into
 * triggerCallbacks, which calls the callbacks registered under each event's target user ids, and
 * getAssetInfo reads the coordinate cache and fills in missing aisle data.
 */
package com.miroro.compassSDK.events

import com.lanleza.conversion.CoordinateAdapter
import com.lanleza.data.ConverterHolder
import com.lanleza.data.PinData
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.models.ProximityCallback
import com.miroro.compass.api.types.IdTypes
import com.miroro.compass.api.types.ProximityState
import com.miroro.compassSDK.BuildConfig
import com.miroro.compassSDK.events.models.CacheCoordinate
import com.miroro.compassSDK.events.models.DisplayPinCache
import com.miroro.compassSDK.features.FeatureProvider
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad
import com.miroro.compassSDK.pin.Pin
import com.miroro.compassSDK.types.UnitType
import com.miroro.data.ingestion.highLevelEvent.HighLevelEventClient
import com.miroro.data.ingestion.highLevelEvent.models.HighEventRequest
import com.miroro.data.ingestion.highLevelEvent.models.HighLevelResponse
import com.miroro.data.ingestion.locationIngestion.client.LocationIngestionClient
import com.miroro.data.ingestion.locationIngestion.models.EventLocation
import com.miroro.data.ingestion.locationIngestion.models.EventRoc
import com.miroro.data.source.proxyAPI.getAssetDetails.GetAssetDetails
import com.miroro.data.source.proxyAPI.getAssetDetails.models.AssetData

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object EventManager {
    private val TAG = EventManager::class.java.simpleName
    /**
     * Registering a trigger id that is already present replaces its whole callback list rather
     * than appending to it.
     */
    private val proximityCallbacks: MutableMap<String, List<ProximityCallback>> = ConcurrentHashMap()
    /**
     * Holds the ids of high-level events already seen, mapped to their timestamps. The polling
     * loop returns overlapping results, and this map is what stops one event firing callbacks
     * twice.
     */
    private val highLevelEventCache = mutableMapOf<String?, Long?>()
    private var highEventJob: Job? = null
    /**
     * The three accessors below upper-case ids with the default locale, so lookups ignore case.
     */
    private val updateEventCache = mutableMapOf<String, CacheCoordinate>()
    internal var displayPinCache: DisplayPinCache? = null
    private var ingestionJob: Job? = null

    fun registerForProximityEvents(
        proximityTriggerId: String,
        callbacks: List<ProximityCallback>
    ) {
        proximityCallbacks[proximityTriggerId] = callbacks
    }


    fun unregisterForProximityEvents(proximityTriggerId: String) {
        proximityCallbacks.remove(proximityTriggerId)
    }

    fun unregisterAllProximityEvents() {
        proximityCallbacks.clear()
    }

    fun triggerCallbacks(
        triggerId: List<String>,
        proximityState: ProximityState,
        metaData: Map<String, Any?>
    ) {
        // Each callback registered under an id gets the metaData value stored under the state's
        // description, but only if the callback's state matches the given one. A callback is
        // skipped when that value is missing or null.
        triggerId.forEach { id ->
            proximityCallbacks[id]?.forEach { callback ->
                if (callback.proximityState == proximityState) {
                    val meta = metaData[proximityState.description]
                    meta?.let { callback.callback.invoke(it) }
                }
            }
        }
    }

    private fun checkEventsForCallbacks(highLevelEvents: List<HighLevelResponse>) {
        highLevelEvents.forEach {
            // An event is recorded on first sight even if it lacks a type or location, so later
            // copies are skipped. If eventTimestamp is null, the stored value is null and the same
            // id passes this check again.
            if (highLevelEventCache[it.id] == null) {
                highLevelEventCache[it.id] = it.eventTimestamp
                if (it.highLevelEventType != null && it.location != null && it.location.roc != null) {
                    val proximityState =
                        ProximityState.getProximityStateByDescription(it.highLevelEventType.lowercase(Locale.getDefault()))
                    val metaData = HighLevelEventClient.getMetaData(it.metadata)
                    proximityState?.let { proxState ->
                        it.targetUserIDs?.let { triggerId ->
                            triggerCallbacks(triggerId.filterNotNull(), proxState, metaData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds Asset to the update event cache
     */
    fun saveToUpdateEventCache(id: String, asset: CacheCoordinate) {
        updateEventCache[id.uppercase(Locale.getDefault())] = asset
    }

    fun getEventCacheItem(id: String): CacheCoordinate? {
        return updateEventCache[id.uppercase(Locale.getDefault())]
    }

    /**
     * Removes Asset from the update event cache
     */
    fun removeUpdateEventFromCache(id: String) {
        updateEventCache.remove(id.uppercase(Locale.getDefault()))
    }

    /*
        Display Pin cache is a cache of a pin that has been called to display to a particular client.
     */
    fun setDisplayPinCache(
        id: String,
        idType: IdTypes,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)?
    ) {
        // Only one display pin is held at a time, and each call replaces the previous one.
        displayPinCache = DisplayPinCache(
            id = id,
            idType = idType,
            callback = callback
        )
    }

    fun clearDisplayPinCache() {
        displayPinCache = null
    }

    fun getDisplayPinCache() = displayPinCache

    fun getProximityCallbacks() = proximityCallbacks

    fun getTAG() = TAG

    private suspend fun createHighEventJob() {
        val data = InternalCompassData.compassConfig
        // Site and account id are read once when the loop starts, so later config changes are not
        // seen by a running loop.
        val site = data?.site ?: BuildConfig.DEFAULT_SITE
        val accountId = InternalCompassData.authData?.accountID ?: "123"

        var lastExecuted = System.currentTimeMillis()

        while (true) {
            // Polling happens only while the user position is locked or a mock flag is set.
            // Otherwise the loop just sleeps.
            if (InternalCompassData.isUserPositionLocked() || BuildConfig.TEST_LOCATION_MOCK || FeatureProvider.mockUser) {
                // Each request asks for events since one minute before the previous poll. For
                // example, polls at times T1 and T2 request from T0-60000 and T1-60000, and the
                // overlap is deduplicated by highLevelEventCache.
                val lastTimestamp = lastExecuted -  60_000L // 1 minute
                lastExecuted = System.currentTimeMillis()

                val response = HighLevelEventClient.getHighLevelEvent(
                    HighEventRequest(
                        store = site,
                        userId = accountId,
                        timestamp = lastTimestamp
                    )
                )

                if (!response.isNullOrEmpty()) {
                    checkEventsForCallbacks(response)
                }
            }
            // delay is a suspension point, so a cancel from stopHighEvent takes effect here.
            delay(BuildConfig.INGESTION_DELAY_MILLISECONDS)
        }
    }

    private fun startHighLevelEvent() {
        // Auth data and config must both be present. Otherwise nothing starts, and a later
        // startJobs can try again.
        if (FeatureProvider().getFeatureFlag("LocationIngestion") &&
            InternalCompassData.authData != null && InternalCompassData.compassConfig != null
        ) {
            // This guard stops repeated startJobs calls from launching duplicate loops. launch
            // already starts its job, so start() only matters for a job handed in through
            // setHighEventJob that has not started yet.
            if (highEventJob == null)
                highEventJob = CoroutineScope(Dispatchers.Default).launch {
                    createHighEventJob()
                }
            highEventJob?.start()
        }
    }

    private fun startLocationIngestion() {
        // Unlike the high-level loop, this one needs no auth data or config, only the flag.
        if (!FeatureProvider().getFeatureFlag("LocationIngestion")) return
        if (ingestionJob == null) {
            ingestionJob = CoroutineScope(Dispatchers.Default).launch {
                while (true) {
                    if (InternalCompassData.isUserPositionLocked() || BuildConfig.TEST_LOCATION_MOCK || FeatureProvider.mockUser) {
                        LocationIngestionClient.postLocation("LOGGING")
                    }
                    delay(BuildConfig.INGESTION_DELAY_MILLISECONDS)
                }
            }
        }

        ingestionJob?.start()
    }

    /**
     * Posts a mock location to endpoint. Can choose what event tye to post to.
     */
    fun postMockLocation(
        storeId: Int,
        x: Double,
        y: Double,
        eventType: String = "LOGGING"
    ) {
        // Runs in its own untracked scope, so stopJobs does not cancel it.
        CoroutineScope(Dispatchers.Default).launch {
            LocationIngestionClient.postLocation(
                eventType = eventType,
                positionLocation = EventLocation(
                    storeId = storeId,
                    roc = EventRoc(
                        x = x,
                        y = y
                    )
                )
            )
        }
    }

    fun getHighEventJob() = highEventJob

    /**
     * The previous job is replaced without being cancelled.
     */
    fun setHighEventJob(highEventJob: Job) {
        this.highEventJob = highEventJob
    }

    private fun stopHighEvent() {
        highEventJob?.cancel()
        // A cancelled job cannot be restarted, so clearing it lets the next startJobs launch a new
        // one.
        highEventJob = null
    }

    fun startJobs() {
        startLocationIngestion()
        startHighLevelEvent()
    }

    private fun stopLocationIngestion() {
        ingestionJob?.cancel()
        ingestionJob = null
    }

    fun stopJobs() {
        stopLocationIngestion()
        stopHighEvent()
    }

    /*
    Retrieves Asset Information and assigns aisle locations if they are not available
     */

    suspend fun getAssetInfo(id: String): AssetData? {
        // On a cache miss the remote details are returned directly and are not cached.
        val cachedAsset = getEventCacheItem(id = id) ?: return GetAssetDetails.getAssetDetails(id)
        // Enrichment happens only when aisle data is missing. Units other than METERS and INCHES
        // skip it and return the cached values as they are.
        if ((cachedAsset.aisleLocation == null || cachedAsset.aisleLocations == null) && cachedAsset.unit == UnitType.METERS) {
            var coordinateImpl: CoordinateImpl? = CoordinateImpl(
                x = cachedAsset.x,
                y = cachedAsset.y,
                z = cachedAsset.z,
                unit = cachedAsset.unit,
            )

            // Convert the Lanleza (meters) coordinate to inches; null when no converter is available
            coordinateImpl = coordinateImpl?.let { coordinate ->
                ConverterHolder.converter?.convertFromLanleza(
                    CoordinateAdapter(coordinate)
                )?.let {
                    CoordinateImpl(
                        x = it.x,
                        y = it.y,
                        z = it.z,
                        unit = UnitType.INCHES,
                        aisleLocation = coordinate.aisleLocation
                    )
                }
            }

            // A null here means no converter was available or conversion failed. The cache entry
            // is then marked "Unknown", and because the fields are now non-null, later calls skip
            // the lookup.
            if (coordinateImpl != null) {
                GetAssetDetails.getAisleWithXY(
                    id = id,
                    x = coordinateImpl.x,
                    y = coordinateImpl.y
                )?.let {
                    cachedAsset.aisleLocation = it.aisleLocation
                    cachedAsset.aisleLocations = it.aisleLocations
                }
            } else {
                cachedAsset.aisleLocation = "Unknown"
                cachedAsset.aisleLocations = listOf("Unknown")
            }

        } else if ((cachedAsset.aisleLocation == null || cachedAsset.aisleLocations == null) && cachedAsset.unit == UnitType.INCHES) {
            GetAssetDetails.getAisleWithXY(
                id = id,
                x = cachedAsset.x,
                y = cachedAsset.y
            )?.let {
                cachedAsset.aisleLocation = it.aisleLocation
                cachedAsset.aisleLocations = it.aisleLocations
            }
        }

        // Aisle data that is still missing becomes "" and a one-element list holding "".
        return AssetData(
            id = cachedAsset.id,
            positionX = cachedAsset.x,
            positionY = cachedAsset.y,
            positionZ = cachedAsset.z,
            aisleLocation = cachedAsset.aisleLocation ?: "",
            aisleLocations = cachedAsset.aisleLocations ?: listOf(""),
            type = cachedAsset.type
        )
    }

    fun getPinFromCache(pinId: String): Pin? {
        // Returns the first pin whose uuid matches. The result is null when the pin list value is
        // null or nothing matches.
        val pins: List<Pin>? = PinData.pins.value?.filter { it.uuid == pinId }
        if (!pins.isNullOrEmpty())
            return pins[0]
        return null
    }
}
