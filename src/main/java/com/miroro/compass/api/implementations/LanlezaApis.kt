/*
 * Implements the compass API for the Lanleza map by writing into shared state holders (PinData,
 * MapData, LocationData) and calling SDK singletons, rather than holding state of its own. In
 * displayPin, asset ids go to PinManager on a background coroutine. Encoded-location ids are
 * decoded, checked against the configured site, converted from inches to Lanleza meters and posted
 * as pins, and then the callback gets a payload with any error. clearMap resets navigation
 * waypoints, both map states and the pin list. updateEvent runs the handler of a recognised event
 * type; any other type is posted to location ingestion, and on success the current position is
 * cached.
 */
package com.miroro.compass.api.implementations

import android.content.Context
import androidx.fragment.app.Fragment
import com.lanleza.conversion.CoordinateAdapter
import com.lanleza.data.ConverterHolder
import com.lanleza.data.LocationData
import com.lanleza.data.MapData
import com.lanleza.data.PinData
import com.lanleza.map.MapState
import com.lanleza.pin.PinManager
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.interfaces.ClearMapConfiguration
import com.miroro.compass.api.interfaces.CompassApi
import com.miroro.compass.api.interfaces.MapListener
import com.miroro.compass.api.listener.interfaces.CompassStatusListener
import com.miroro.compass.api.models.CompassConfiguration
import com.miroro.compass.api.models.CompassEvent
import com.miroro.compass.api.models.DisplayPinConfiguration
import com.miroro.compass.api.models.MapConfiguration
import com.miroro.compass.api.models.ProximityCallback
import com.miroro.compass.api.models.WaypointDisplayContent
import com.miroro.compass.api.types.CompassEventTypes
import com.miroro.compass.api.types.IdTypes
import com.miroro.compass.fragments.LanlezaMapFragment
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import com.miroro.compassSDK.encoder.model.LocationComData
import com.miroro.compassSDK.events.EventManager
import com.miroro.compassSDK.events.models.CacheCoordinate
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad
import com.miroro.compassSDK.pin.AislePin
import com.miroro.compassSDK.pin.CommonCompassErrors
import com.miroro.compassSDK.pin.Pin
import com.miroro.compassSDK.startup.LanlezaStartupSteps
import com.miroro.compassSDK.types.UnitType
import com.miroro.compassSDK.util.Util
import com.miroro.data.ingestion.locationIngestion.client.LocationIngestionClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.lanleza.ipssdk.ips.IPSNavigation
import java.util.Locale

/**
 * pinManager supplies the asset pin display and the mapType that goes into every encoded-location
 * payload.
 */
class LanlezaApis(private val pinManager: PinManager = PinManager()) : CompassApi {

    val TAG = "LANLEZA APIs"

    override fun displayPin(
        aisles: List<AislePin>,
        config: DisplayPinConfiguration?,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)?
    ) {}

    /**
     * Only the pin layer is emptied; map states and navigation waypoints stay as they are, unlike
     * clearMap.
     */
    override fun clearPins() = PinData.pins.postValue(emptyList())

    override fun addNavPointsToNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>) {}

    override fun removeNavPointsFromNavigableRouteOnMap(
        navPoints: List<WaypointDisplayContent>
    ) {}

    override fun setMapConfiguration(config: MapConfiguration) {}

    override fun displayPin(
        itemIds: List<String>,
        idTypes: IdTypes,
        config: DisplayPinConfiguration?,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)?
    ) {

        Logger.logd(TAG, "lanleza display pin called")

        // The asset work runs on an IO coroutine, so the call returns at once. The callback is
        // handed to pinManager, so this branch never invokes it directly. Id types that are
        // neither ASSET nor encoded fall through, with no pins and no callback.
        if (idTypes == IdTypes.ASSET) {
            CoroutineScope(Dispatchers.IO).launch {
                pinManager.displayAssetPins(itemIds,callback)
            }

        } else if (idTypes.usesEncodedMapLocation) {
            // Decode the encoded location and convert each coordinate to Lanleza meters for the pin layer
            var error: CommonCompassErrors? = null
            var lastItemId: String? = null
            val pins = ArrayList<Pin>()
            // Only the last id is decoded. For ["A", "B"] only "B" is decoded and reported as
            // lastItemId. An empty list skips all of this, and the callback gets a null error and
            // a null id.
            if(itemIds.isNotEmpty()){
                lastItemId = itemIds.lastOrNull()
                val lastEncodedItem = itemIds.last()
                val decodedData: LocationComData? =
                    InternalCompassData.locationCommunication.translateFrom(lastEncodedItem)
                if (decodedData != null) {
                    // Pins are drawn only when the decoded store matches the configured site. A
                    // null compassConfig puts null on the left side of this comparison.
                    if (InternalCompassData.compassConfig?.site == decodedData.store) {
                        decodedData.coordinates.forEach {
                            // Decoded coordinates are in inches. The converter turns them into
                            // Lanleza meters for the pin layer.
                            val topLeftCoordinate = CoordinateImpl(it.x, it.y, it.z, UnitType.INCHES)
                            // A null converter or a null result both lead to a null pin below and
                            // the conversion error.
                            val lanlezaCoordinate =
                                ConverterHolder.converter?.convertToLanleza(
                                    CoordinateAdapter(
                                        topLeftCoordinate
                                    )
                                )
                            val decodeCoordinate =
                                lanlezaCoordinate?.run {
                                    // The aisle location is carried along here, but the pin below
                                    // takes only x and y, with an empty id and a fixed 0.0 third
                                    // value.
                                    CoordinateImpl(x, y, z, UnitType.METERS, topLeftCoordinate.aisleLocation)
                                }
                            val pin = decodeCoordinate?.run {
                                Pin("", x, y, 0.0)
                            }
                            pin?.let {
                                // The list is posted after each addition, so observers may see it
                                // grow one pin at a time. If one coordinate fails conversion, the
                                // error is set but the others are still pinned. The error holds
                                // whichever failure came last.
                                pins.add(it)
                                PinData.pins.postValue(pins)
                            } ?: kotlin.run {
                                error = CommonCompassErrors.UNIT_CONVERSION_ERROR
                            }

                        }
                    }
                    else{
                        error = CommonCompassErrors.ENCODING_NOT_MATCH_STORE
                    }
                } else {
                    error = CommonCompassErrors.DECODING_ERROR
                    // A failed decode also clears the id, so the payload names no item.
                    lastItemId = null
                }
            }

            // In the encoded branch the callback fires exactly once per call, even when no pins
            // were made, carrying the error (or null) and the last id.
            callback?.invoke(
                DisplayPinLocationsPayLoad(
                    pinManager.mapType,
                    idTypes,
                    null,
                    error,
                    false,
                    lastItemId
                )
            )
        }
    }

    override fun clearMap(config: ClearMapConfiguration?) {
        IPSNavigation.setLiveNavigationWayPoints(emptyList())
        // Both primary and secondary state receive the same MapState instance.
        val mapState = MapState(14)
        MapData.primaryState.postValue(mapState)
        MapData.secondaryState.postValue(mapState)
        PinData.pins.postValue(emptyList())
    }

    override fun decodeLocation(msg: String): LocationComData? {
        return null
    }

    override fun encodeLocation(
        location: LocationComData
    ): String {
        return ""
    }

    override fun createLiveNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>) {
    }

    override fun displayMap(listener: MapListener?, workflowType: String?, workflowId: String?, workflowValue: String?): Fragment {
        Logger.logd(TAG,"lanleza api display map called")
        return LanlezaMapFragment()
    }

    override suspend fun initializeAndStart(
        authParameters: AuthParameters,
        appConfig: CompassConfiguration,
        context: Context,
        statusListener: CompassStatusListener
    ): Boolean {

        // Startup gets the site as a string along with the country and site type. authParameters
        // and statusListener are not used, and true is returned whatever the startup steps did.
        LanlezaStartupSteps.lanlezaStartupSteps(context, appConfig.site.toString(), appConfig.country, appConfig.siteType)

        return true
    }

    override val compassStatus: String
        get() = ""

    override fun registerForProximityEvents(proximityTriggerId: String, callbacks: List<ProximityCallback>) {}

    override fun updateAuthParams(authParameters: AuthParameters) { }

    override suspend fun updateEvent(eventFromCallingApp: CompassEvent): Boolean {

        Logger.logd(TAG,"lanleza api update event called")

        // The description string is matched to a known event type. DEFAULT stands for an
        // unrecognised description and sends the event to location ingestion instead.
        val eventType =
            CompassEventTypes.getCompassEventTypesByDescription(eventFromCallingApp.eventType)

        if (eventType != CompassEventTypes.DEFAULT) {
            // A recognised type returns true below, whatever its function does.
            eventType.function.invoke(eventFromCallingApp.eventValue, eventFromCallingApp.eventMetadata)
        }else{
            // Both the value and the type are upper-cased with the default locale, so the posted
            // event and the cache entry use the same normalised keys.
            val itemId =
                eventFromCallingApp.eventValue.uppercase(Locale.getDefault())
            val type =
                eventFromCallingApp.eventType.uppercase(Locale.getDefault())
            val resultSuccess =
                LocationIngestionClient.postLocation(
                    type,
                    itemId,
                    Util.getUserWaspLocation(),
                    eventFromCallingApp.eventMetadata
                )

            // The event is cached only when ingestion succeeds and both x and y of the current
            // position are known. Otherwise the post result is returned with nothing cached.
            if (resultSuccess) {
                val x = LocationData.locationState.position?.x
                val y = LocationData.locationState.position?.y

                if (x != null && y != null) {
                    val coordinate =
                        CacheCoordinate(
                            x,
                            y,
                            0.0,
                            UnitType.METERS,
                            itemId,
                            type
                        )
                    // The cache entry is keyed by itemId, with a fixed 0.0 z in meters and the
                    // event type.
                    EventManager.saveToUpdateEventCache(itemId, coordinate)
                }
            }

            return resultSuccess
        }

        return true
    }
}
