/*
 * Implements the compass API by handing work to shared singletons: InternalCompassData holds
 * state, status and the location translator, CompassMapData holds the store id, and a
 * CompassPinManager held by this instance does all pin work. initializeAndStart should run first,
 * because it stops any active positioning, publishes the site id and then either starts the
 * blue-dot steps in the background or marks the position as locked. Events are posted to location
 * ingestion or handed to the function of their event type. Map display returns a new fragment, and
 * several route and proximity calls do nothing.
 */
package com.miroro.compass.api.implementations

import android.content.Context
import androidx.fragment.app.Fragment
import com.lanleza.position.PositioningController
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
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compass.api.types.CompassState
import com.miroro.compass.api.types.IdTypes
import com.miroro.compass.fragments.CompassMapFragment
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import com.miroro.compassSDK.data.CompassMapData
import com.miroro.compassSDK.encoder.model.LocationComData
import com.miroro.compassSDK.features.FeatureProvider
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad
import com.miroro.compassSDK.pin.AislePin
import com.miroro.compassSDK.pin.CompassPinManager
import com.miroro.compassSDK.startup.LanlezaStartupSteps
import com.miroro.compassSDK.util.Util
import com.miroro.data.ingestion.locationIngestion.client.LocationIngestionClient
import com.miroro.data.payloads.LocationPayLoad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Chosen by CompassInternalAPIProvider for every map type other than LanlezaMap.
 */
internal class CompassApis : CompassApi {

    override suspend fun initializeAndStart(
        authParameters: AuthParameters,
        appConfig: CompassConfiguration,
        context: Context,
        statusListener: CompassStatusListener
    ): Boolean {
        // Positioning is stopped before startup, so a session left from an earlier run does not
        // keep going while the new site is set up.
        PositioningController.stopPositioning(context)

        // postValue hands the value to the LiveData's observers later on the main thread, so
        // observers may not see the new store id when this method returns.
        CompassMapData.storeIdMutableLiveData.postValue(appConfig.site.toString())

        // With blue dot enabled, startup runs in a detached Default-dispatcher coroutine that this
        // method does not wait for, so it returns before startup finishes.
        if(featureProvider.getBlueDotEnabled()) {
            CoroutineScope(Dispatchers.Default).launch {
                val success = LanlezaStartupSteps.lanlezaStartupSteps(context, appConfig.site.toString(), appConfig.country, appConfig.siteType)
                if (!success){
                    // A failed startup is reported only through the status listener path as
                    // BlueDotError, and the caller's return value does not change.
                    InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.BlueDotError)
                }
            }
        } else {
            // Without blue dot, no startup steps run and the state goes straight to
            // POSITION_LOCKED.
            InternalCompassData.updateCompassState(CompassState.POSITION_LOCKED)
        }

        // The result is true whenever the method returns, even if the background startup fails
        // later.
        return true
    }

    override suspend fun updateEvent(eventFromCallingApp: CompassEvent):Boolean {
        Logger.logd(TAG, "compass api update event called")
        // The event type string is matched by description, and DEFAULT acts as the catch-all that
        // sends the event to ingestion.
        val compassEventType = com.miroro.compass.api.types.CompassEventTypes.getCompassEventTypesByDescription(eventFromCallingApp.eventType)

        // For DEFAULT, the ingestion call's result is returned; for example, type "scan" with
        // value "aisle" is posted as "SCAN" and "AISLE" in the default locale. Any other type runs
        // its function and always returns true.
        return  if (compassEventType == com.miroro.compass.api.types.CompassEventTypes.DEFAULT){
            LocationIngestionClient.postLocation(eventFromCallingApp.eventType.uppercase(Locale.getDefault()), eventFromCallingApp.eventValue.uppercase(Locale.getDefault()), Util.getUserWaspLocation(), eventFromCallingApp.eventMetadata)
        } else {
            compassEventType.function.invoke(eventFromCallingApp.eventValue, eventFromCallingApp.eventMetadata)
            true
        }
    }

    override fun displayPin(itemIds: List<String>, idTypes: IdTypes, config: DisplayPinConfiguration?, callback: ((DisplayPinLocationsPayLoad) -> Unit)?) {
        Logger.logd(TAG, "compass api display Pin called")
        // Asset ids are resolved in a detached background coroutine, so this call returns before
        // pins are shown.
        if (idTypes == IdTypes.ASSET) {
            CoroutineScope(Dispatchers.Default).launch{
                pinManager.displayPinOnAssets(itemIds, config, callback)
            }
        } else {
            // Id types that are neither ASSET nor use an encoded map location are dropped without
            // error, and the callback is not invoked.
            if (idTypes.usesEncodedMapLocation) {
                pinManager.displayPinOnEncodedLocation(idTypes, itemIds, config, callback)
            }

        }
    }

    override fun displayPin(aisles: List<AislePin>, config: DisplayPinConfiguration?, callback: ((DisplayPinLocationsPayLoad) -> Unit)?) {
        pinManager.displayPinOnAisle(aisles, config, callback)
    }

    override fun clearPins() {
        pinManager.clearPins()
    }

    override fun encodeLocation(location: LocationComData): String {
        // Encoding and decoding both go through the shared translator, and decode returns null
        // when no location can be read.
        return InternalCompassData.locationCommunication.translateTo(location);
    }

    override fun decodeLocation(msg: String): LocationComData? {
        return InternalCompassData.locationCommunication.translateFrom(msg);
    }

    override fun registerForProximityEvents(proximityTriggerId: String, callbacks: List<ProximityCallback>) {
        // not implemented
    }

    override fun setMapConfiguration(config: MapConfiguration) {
        // not implemented
    }

    /**
     * The workflow arguments are not used, and each call returns a new fragment bound to the
     * listener.
     */
    override fun displayMap(
        listener: MapListener?,
        workflowType: String?,
        workflowId: String?,
        workflowValue: String?
    ): Fragment {
        return CompassMapFragment(listener)
    }

    override fun createLiveNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>) {
        // not implemented
    }

    override fun addNavPointsToNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>) {
        // not implemented
    }

    override fun removeNavPointsFromNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>) {
        // not implemented
    }

    override fun updateAuthParams(authParameters: AuthParameters) {

    }


    override suspend fun getLocation(assetId: String): LocationPayLoad? {
        return super.getLocation(assetId)

    }

    /**
     * The state name is read fresh from shared state on each access.
     */
    override val compassStatus: String
        get() = InternalCompassData.getCompassStateName()


    /**
     * The config is not used, so clearing the map only removes pins.
     */
    override fun clearMap(config: ClearMapConfiguration?) {
        clearPins()
    }


    /**
     * initializeAndStart reads the blue-dot flag here on each call.
     */
    val featureProvider = FeatureProvider()

    /**
     * Every pin method and clearMap go through this one manager.
     */
    val pinManager = CompassPinManager()
    val TAG = "COMPASS APIs"
}
