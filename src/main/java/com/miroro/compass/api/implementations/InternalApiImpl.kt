/*
 * Serves as the single public entry point of the SDK: it checks that initialization finished,
 * reports problems through ErrorManager and AnalyticsHelper, and hands each map, pin and event
 * call to the internal provider. initializeAndStart runs first, under a mutex: it validates the
 * app's inputs, fetches the store configuration, resets all shared session, location and status
 * state, stores the new settings and feature flags, and only then creates and starts the provider.
 * Most other entry points return early with a not-initialized error until
 * InternalCompassData.initialized is true. Most of them catch exceptions and turn them into a
 * general error plus an analytics event instead of throwing. Status callbacks reach the app
 * through one internal listener that forwards to whatever listener the latest initializeAndStart
 * call stored.
 */
package com.miroro.compass.api.implementations

import android.content.Context
import android.webkit.CookieManager
import androidx.fragment.app.Fragment
import com.lanleza.data.CompassStatusValues
import com.lanleza.data.LanlezaLocationData
import com.lanleza.data.LanlezaMapLiveData
import com.lanleza.data.LanlezaNavigationData
import com.lanleza.data.LanlezaSessionData
import com.lanleza.map.LanlezaMapUpdate
import com.lanleza.model.LanlezaMapModel
import com.lanleza.position.LanlezaPositionService
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.interfaces.ClearMapConfiguration
import com.miroro.compass.api.interfaces.CompassApi
import com.miroro.compass.api.interfaces.MapListener
import com.miroro.compass.api.listener.ErrorManager
import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compass.api.listener.interfaces.CompassStatusListener
import com.miroro.compass.api.models.CompassConfiguration
import com.miroro.compass.api.models.CompassEvent
import com.miroro.compass.api.models.CompassProgress
import com.miroro.compass.api.models.DisplayPinConfiguration
import com.miroro.compass.api.models.MapConfiguration
import com.miroro.compass.api.models.ProximityCallback
import com.miroro.compass.api.models.WaypointDisplayContent
import com.miroro.compass.api.types.CompassErrorType
import com.miroro.compass.api.types.CompassState
import com.miroro.compass.api.types.ErrorType
import com.miroro.compass.api.types.IdTypes
import com.miroro.compass.api.types.MapTypes
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.AnalyticsHelper
import com.miroro.compassSDK.analytics.analyticsImpl.analytics.Logger
import com.miroro.compassSDK.data.CompassMapData
import com.miroro.compassSDK.encoder.model.LocationComData
import com.miroro.compassSDK.events.EventManager
import com.miroro.compassSDK.features.FeatureProvider
import com.miroro.compassSDK.location.LocationCheck
import com.miroro.compassSDK.models.PinPayLoad
import com.miroro.compassSDK.network.NetworkCheck
import com.miroro.compassSDK.payload.DisplayPinLocationsPayLoad
import com.miroro.compassSDK.pin.AislePin
import com.miroro.compassSDK.pin.PinsErrors
import com.miroro.compassSDK.startup.DeviceIdentifier
import com.miroro.compassSDK.util.Util
import com.miroro.data.payloads.LocationPayLoad
import com.miroro.data.source.proxyAPI.getAssetDetails.GetAssetDetails
import com.miroro.data.source.proxyAPI.getConfig.GetConfigFromCompass
import com.miroro.data.source.proxyAPI.getConfig.models.ConfigRequestBody
import com.miroro.data.source.proxyAPI.getConfig.models.ConfigResponseDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.lanleza.ipssdk.ips.IPSNavigation

/**
 * Singleton providing the entry functions of CompassApi.
 */
object InternalApiImpl : CompassApi {

    /**
     * Internal implementation that each delegating call forwards to; it is assigned only inside
     * initializeAndStart, so every method that reads it needs that call to have run first.
     */
    private lateinit var compassInternalApiProvider: CompassApi
    /**
     * The app's listener, replaced on each initializeAndStart call and set to null by invalidate;
     * while it is null, forwarded status callbacks are dropped.
     */
    private var statusListener: CompassStatusListener? = null
    const val TAG = "CompassSDKAndroid"
    /**
     * Feature flags shared with the rest of the SDK; loadFeatures fills them from config, and
     * displayPin and setMapConfiguration change the long-press setting afterwards.
     */
    internal val featureProvider = FeatureProvider()
    /**
     * Assigned at the start of initializeAndStart; invalidate, resetSessionTimer and
     * clearInternalData all read it, so they need that assignment first.
     */
    lateinit var applicationContext: Context

    /**
     * Registered with InternalCompassData once, so the app can swap or drop its listener without
     * registering again; each callback looks up statusListener when it fires.
     */
    private val internalStatusListener: CompassStatusListener = object : CompassStatusListener {
        override fun onError(error: CompassError) {
            statusListener?.onError(error)
        }

        override fun onMapLoaded(mapLoaded: Boolean) {
            statusListener?.onMapLoaded(mapLoaded)
        }

        override fun onProgress(initProgress: CompassProgress) {
            statusListener?.onProgress(initProgress)
        }

        override fun onStatus(state: CompassState) {
            statusListener?.onStatus(state)
        }
    }

    /**
     * Property initializers and init blocks run in the order they are written, so this block must
     * stay below internalStatusListener; placed above it, a null listener would be registered.
     */
    init {
        setInternalStatusListener()
    }

    private val mutex = Mutex()

    /**
     * Clearing position data is started on the IO dispatcher and not awaited, so the app listener
     * is set to null straight away, usually before the clear finishes. The finally block clears
     * the listener even if starting the coroutine throws.
     */
    fun invalidate() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                LanlezaPositionService.clearPositionData(applicationContext)
            }
        } finally {
            InternalApiImpl.statusListener = null
        }
    }

    /**
     * Adds the forwarding listener to InternalCompassData; the init block calls this once when the
     * object is first used.
     */
    fun setInternalStatusListener() {
        InternalCompassData.addCompassStatusListener(internalStatusListener)
    }

    /**
     * Passes the refresh value straight to the position service together with the stored
     * application context.
     */
    internal fun resetSessionTimer(refreshTimer: Int) {
        LanlezaPositionService.resetSessionTimer(applicationContext, refreshTimer)
    }

    /**
     * Only the manual pin drop flag is used, and it sets the same long-press feature that
     * displayPin also sets.
     */
    override fun setMapConfiguration(config: MapConfiguration) {
        loadMapConfig(config)
    }

    override fun updateAuthParams(authParameters: AuthParameters) {
        // The also block returns from this method after the error is reported, so the auth data is
        // only replaced once initialization has finished.
        if (!InternalCompassData.initialized) ErrorManager.notifyNotInitializedError().also { return }
        InternalCompassData.authData = authParameters
    }

    /**
     * Returns true only when the provider accepts the event. Before that, the SDK must be
     * initialized and the user position must be locked. Each failure reports an error and returns
     * false, and an exception gets the same handling.
     */
    override suspend fun updateEvent(eventFromCallingApp: CompassEvent): Boolean {
        try {
            if (!InternalCompassData.initialized) {
                ErrorManager.notifyNotInitializedError()
                return false
            }
            // The current compass state name goes into the error text, so the app can see which
            // state blocked the event.
            if (!InternalCompassData.isUserPositionLocked()) {
                ErrorManager.updateError(
                    ErrorType.General,
                    ErrorManager.createError(
                        901,
                        "Compass Not Ready : status ${InternalCompassData.getCompassStateName()}"
                    )
                )

                return false
            }

            return compassInternalApiProvider.updateEvent(
                eventFromCallingApp
            )

        } catch (ex: Exception) {
            ErrorManager.updateError(
                ErrorType.General,
                ErrorManager.createError(
                    901,
                    "updateEvent failed"
                )
            )

            AnalyticsHelper.trackExceptionErrors(
                "updateEvent Error",
                ex.message?.toString() ?: "unknown exception message"
            )
        }
        return false
    }

    /**
     * Reports a not-initialized error when initialization has not finished; no other work is done
     * here.
     */
    override fun createLiveNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>) {
        if (!InternalCompassData.initialized) {
            ErrorManager.notifyNotInitializedError()
            return
        }

    }

    override fun removeNavPointsFromNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>) {
    }

    /**
     * Checks in the same order as updateEvent: first initialization, then the position lock. When
     * the position is not locked it reports an error with the current state name.
     */
    override fun addNavPointsToNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>) {

        if (!InternalCompassData.initialized) {
            ErrorManager.notifyNotInitializedError()
            return
        }

        if (!InternalCompassData.isUserPositionLocked()) {

            val error =
                ErrorManager.createError(
                    901,
                    "Error position were never locked: Compass Status " + InternalCompassData.getCompassStateName()
                )
            ErrorManager.updateError(ErrorType.General, error)
        }

    }

    /**
     * Shows pins for the given item ids. First the display-pin cache is set, then existing pins
     * are cleared, then the request goes to the provider. Optional config then sets map long-press
     * and can request a full zoom out.
     */
    override fun displayPin(
        itemIds: List<String>,
        idTypes: IdTypes,
        config: DisplayPinConfiguration?,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)?
    ) {
        try {
            if (!InternalCompassData.initialized) {
                ErrorManager.notifyNotInitializedError()
                return
            }

            // Only the first id is cached, with an empty string when the list is empty; for
            // example ids ["111","222"] cache "111".
            val itemIdToCache = itemIds.firstOrNull() ?: ""
            EventManager.setDisplayPinCache(itemIdToCache, idTypes, callback)

            // Pins are cleared before the new request so the provider starts from an empty set;
            // clearPins handles its own exceptions, so a failure there does not stop the display.
            clearPins()
            compassInternalApiProvider.displayPin(
                itemIds,
                idTypes,
                config,
                callback
            )
            if (config != null) {
                featureProvider.mapLongPressEnabled(config.mapLongPress)
                if (config.resetZoom) {
                    // postValue is used, so the zoom request reaches observers later on the main
                    // thread, and the call may be made from any thread.
                    CompassMapData.shouldFullZoomOut.postValue(true)
                }
            }
        } catch (ex: Exception) {
            ErrorManager.updateError(
                ErrorType.General,
                ErrorManager.createError(901, "DisplayPin failed")
            )
            AnalyticsHelper.trackExceptionErrors(
                "DisplayPin Error",
                ex.message?.toString() ?: "unknown exception message"
            )
        }
    }

    /**
     * Aisle variant of displayPin. It caches a dotted aisle key, clears pins, then runs local
     * validation, which can call the callback before the provider does, and then delegates.
     */
    override fun displayPin(
        aisles: List<AislePin>,
        config: DisplayPinConfiguration?,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)?
    ) {
        try {
            if (!InternalCompassData.initialized) {
                ErrorManager.notifyNotInitializedError()
                return
            }
            val firstItem = aisles.firstOrNull()
            // Builds the cache key from zone, aisle and section joined by dots; for zone "A",
            // aisle "12", section "3" the key is "A.12.3".
            val itemIdToCache = firstItem?.let {
                it.zone + "." +
                        it.aisle + "." +
                        it.section
            } ?: ""
            EventManager.setDisplayPinCache(itemIdToCache, IdTypes.AISLE, callback)

            clearPins()
            // When a callback is given, it gets a payload from this local validation and is then
            // passed on to the provider as well.
            validatePinsAndReturnPayload(
                aisles, callback
            )

            compassInternalApiProvider.displayPin(
                aisles,
                config,
                callback
            )
            if (config != null) {
                featureProvider.mapLongPressEnabled(config.mapLongPress)
                if (config.resetZoom) {
                    CompassMapData.shouldFullZoomOut.postValue(true)
                }
            }
        } catch (ex: Exception) {
            ErrorManager.updateError(
                ErrorType.General,
                ErrorManager.createError(901, "DisplayPin failed")
            )
            AnalyticsHelper.trackExceptionErrors(
                "DisplayPin Error",
                ex.message?.toString() ?: "unknown exception message"
            )
        }
    }

    /**
     * Returns the provider's map fragment, or null when not initialized or when an exception
     * occurs. Every attempt is sent to analytics with a success flag and the workflow values; a
     * not-initialized failure also carries its error.
     */
    override fun displayMap(
        listener: MapListener?,
        workflowType: String?,
        workflowId: String?,
        workflowValue: String?
    ): Fragment? {
        try {
            if (!InternalCompassData.initialized) {
                val error = ErrorManager.notifyNotInitializedError()
                AnalyticsHelper.trackDisplayMap(false, workflowType, workflowId, workflowValue, error)
                return null
            }
            AnalyticsHelper.trackDisplayMap(true, workflowType, workflowId, workflowValue)
            return compassInternalApiProvider.displayMap(
                listener
            )
        } catch (ex: Exception) {
            ErrorManager.updateError(
                ErrorType.General,
                ErrorManager.createError(901, "displayMap failed")
            )
            AnalyticsHelper.trackExceptionErrors(
                "DisplayMap Error",
                ex.message?.toString() ?: "unknown exception message"
            )
        }
        return null
    }

    /**
     * Delegates to the provider, then asks for a full zoom out only when a config is given and its
     * resetZoom is true.
     */
    override fun clearMap(config: ClearMapConfiguration?) {
        try {
            if (!InternalCompassData.initialized) {
                ErrorManager.notifyNotInitializedError()
                return
            }
            compassInternalApiProvider.clearMap(
                config
            )
            if (config != null) {
                if (config.resetZoom) {
                    CompassMapData.shouldFullZoomOut.postValue(true)
                }
            }
        } catch (ex: Exception) {
            ErrorManager.updateError(
                ErrorType.General,
                ErrorManager.createError(901, "clearMap error")
            )
            AnalyticsHelper.trackExceptionErrors(
                "clearMap",
                ex.message?.toString() ?: "unknown exception message"
            )
        }
    }

    /**
     * Looks up the asset and wraps its aisle location. Both a missing asset and an exception give
     * null, and only the exception also reports an error.
     */
    override suspend fun getLocation(assetId: String): LocationPayLoad? {
        try {
            if (!InternalCompassData.initialized) {
                ErrorManager.notifyNotInitializedError()
                return null
            }
            val details = GetAssetDetails.getAssetDetails(assetId)
            return if (details != null) LocationPayLoad(details.aisleLocation) else null
        } catch (ex: Exception) {
            ErrorManager.updateError(
                ErrorType.General,
                ErrorManager.createError(901, "getLocation error")
            )
            AnalyticsHelper.trackExceptionErrors(
                "getLocation",
                ex.message?.toString() ?: "unknown exception message"
            )
            return null
        }
    }

    /**
     * Passes the callbacks for the trigger id to EventManager once initialized. Unlike most entry
     * points here, exceptions from this call are not caught.
     */
    override fun registerForProximityEvents(
        proximityTriggerId: String,
        callbacks: List<ProximityCallback>
    ) {
        if (!InternalCompassData.initialized) {
            ErrorManager.notifyNotInitializedError()
            return
        }
        EventManager.registerForProximityEvents(proximityTriggerId, callbacks)
    }

    /**
     * Delegates without an initialization check or try/catch, so it relies on initializeAndStart
     * having assigned the provider.
     */
    override fun encodeLocation(location: LocationComData): String {
        return compassInternalApiProvider.encodeLocation(
            location
        )
    }

    override fun decodeLocation(msg: String): LocationComData? {
        return compassInternalApiProvider.decodeLocation(
            msg
        )
    }

    /**
     * Read fresh from InternalCompassData on every access, so it reflects state changes without
     * caching.
     */
    override val compassStatus: String
        get() = InternalCompassData.getCompassStateName()

    /**
     * See [CompassApi.initializeAndStart]
     */
    override suspend fun initializeAndStart(
        authParameters: AuthParameters,
        appConfig: CompassConfiguration,
        context: Context,
        statusListener: CompassStatusListener
    ): Boolean {
        // The context and listener are stored before the lock is taken, so a call that waits for
        // the lock or returns early still replaces the listener the app receives callbacks on.
        try {
            applicationContext = context
            InternalApiImpl.statusListener = statusListener

            // withLock is inline, so each return inside it returns from initializeAndStart and
            // releases the lock.
            mutex.withLock {
                // A call that finds another initialization under way reports an error but still
                // returns true.
                if (InternalCompassData.initializing) {
                    ErrorManager.updateError(
                        ErrorType.General,
                        ErrorManager.createError(
                            901,
                            "Initializing"
                        )
                    )
                    return true
                }

                // On failure this already reported the error through the status listener, so the
                // method just returns false.
                if (!validateInitialization(authParameters, appConfig, applicationContext)) {
                    return false
                }

                // The flags are set before the network call, so other entry points treat the SDK
                // as not initialized while the configuration is fetched.
                InternalCompassData.initialized = false
                InternalCompassData.initializing = true
                InternalCompassData.storeAuthParameters(authParameters)

                var compassConfig: ConfigResponseDetails?

                try {
                    val configRequest = createConfigRequest(appConfig.site, authParameters.consumerID)
                    // A failing request, such as a network error, is caught here so that the
                    // status can be set to failed and false returned. The outer catch would return
                    // false too, but it would also clear internal data.
                    compassConfig =
                        GetConfigFromCompass.getConfig(authParameters, configRequest, appConfig.env)
                } catch (ex: Exception) {

                    ErrorManager.updateError(
                        ErrorType.General,
                        ErrorManager.createError(
                            901,
                            "Initializing: GetConfig failed"
                        )
                    )
                    AnalyticsHelper.trackExceptionErrors(
                        "Invalid CompassConfiguration",
                        ex.message?.toString() ?: "unknown exception message"
                    )

                    InternalCompassData.updateInitializeSuccess(false)
                    return false
                }
                // A null result or an invalid store config fails here, which also makes the later
                // non-null assertion on compassConfig hold.
                if (!validateCompassConfig(compassConfig)) {
                    InternalCompassData.updateInitializeSuccess(false)
                    return false
                }

                // Shared state is reset before the new settings are stored; done the other way
                // round, clearConfigs would run after the fresh values had been written.
                clearInternalData(applicationContext)
                setupAndStoreConfigs(appConfig, compassConfig!!, authParameters, applicationContext)

                // The provider is fetched only after configs and feature flags are stored, so it
                // is created from the current settings.
                compassInternalApiProvider = CompassInternalAPIProvider.getInternalAPI()

                AnalyticsHelper.initializeAnalytics()
                val initResult = compassInternalApiProvider.initializeAndStart(
                    authParameters,
                    appConfig,
                    context,
                    statusListener
                )
                // Only a successful provider start marks initialization as successful and sends
                // the init and finish analytics events; a failed start clears internal data again.
                return if (initResult) {
                    AnalyticsHelper.analyticFinishEvent()
                    InternalCompassData.updateInitializeSuccess(true)
                    AnalyticsHelper.trackInit(true)
                    true
                } else {
                    clearInternalData(applicationContext)
                    InternalCompassData.updateInitializeSuccess(false)
                    false
                }
            }
        } catch (ex: Exception) {
            // Any other exception, whether from a clear, from storing configs or from the
            // provider, marks initialization as failed and resets shared state before reporting a
            // general error.
            InternalCompassData.updateInitializeSuccess(false)
            clearInternalData(applicationContext)
            ErrorManager.updateError(
                ErrorType.General,
                ErrorManager.createError(
                    901,
                    "Initialize failed"
                )
            )
            AnalyticsHelper.trackExceptionErrors(
                "Initializing",
                ex.message?.toString() ?: "unknown exception message"
            )
        }
        return false

    }

    /**
     * Reads device identifiers, records whether Wi-Fi is connected, and stores the app config, the
     * proxy config and the auth parameters, then derives feature flags from both configs.
     */
    private fun setupAndStoreConfigs(
        config: CompassConfiguration,
        compassConfig: ConfigResponseDetails,
        authParams: AuthParameters,
        context: Context
    ) {
        DeviceIdentifier.getSessionID(context.applicationContext)
        DeviceIdentifier.getSettingsSecureAndroidID(context.contentResolver)


        InternalCompassData.wifiConnected =
            NetworkCheck.isWifiConnected(context.applicationContext)
        InternalCompassData.storeConfigData(config)
        InternalCompassData.storeConfigDataFromCompassProxy(compassConfig)
        InternalCompassData.storeAuthParameters(authParams)
        loadFeatures(config, compassConfig)
    }

    /**
     * Resets every shared session, location, status and navigation holder that the position and
     * map layers observe. It suspends because it clears the position service data. LiveData values
     * are set with postValue, so the reset can run off the main thread and observers see it later
     * on the main thread.
     */
    private suspend fun clearInternalData(context: Context) {
        InternalCompassData.clearConfigs()
        LanlezaPositionService.clearPositionData(context)

        CompassMapData.clearCompassMapData()

        // The shared position state object is changed field by field and then posted, so observers
        // get the same instance with its fields reset.
        val positionState = LanlezaSessionData.positionState
        positionState.state = 2
        positionState.sessionId = null
        positionState.siteId = null
        positionState.buildingId = null
        positionState.heading = 0.0
        positionState.locked = false
        positionState.position = null
        positionState.floorId = null
        positionState.floorName = null
        positionState.error = null
        LanlezaSessionData.activeSession = null
        LanlezaSessionData.updateCount = 0
        LanlezaSessionData.mapModel = LanlezaMapModel(0)
        LanlezaSessionData.positionStateLiveData.postValue(positionState)
        LanlezaSessionData.updateCountLiveData.postValue(0)

        LanlezaLocationData.locationLiveData.postValue(null)
        LanlezaLocationData.lastLocation = null
        LanlezaLocationData.floorLiveData.postValue(null)
        LanlezaLocationData.buildingLiveData.postValue(null)
        LanlezaLocationData.lastBuilding = null
        LanlezaLocationData.siteLiveData.postValue(null)
        LanlezaLocationData.errorLiveData.postValue(null)

        // The map is cleared only while initialized is true. initializeAndStart sets initialized
        // to false before its first clear, so on that path the clear is normally skipped.
        if (InternalCompassData.initialized) {
            Compass.api.clearMap()
        }

        CompassStatusValues.status = null
        CompassStatusValues.statusLiveData.postValue(null)
        CompassStatusValues.progress = 0.0
        CompassStatusValues.progressLiveData.postValue(null)

        LanlezaNavigationData.route.postValue(null)
        EventManager.clearDisplayPinCache()
    }

    /**
     * A null config reports ConfigError, and a config whose store is not marked valid (false or
     * null) reports InvalidStore. Either case returns false.
     */
    private fun validateCompassConfig(compassConfig: ConfigResponseDetails?): Boolean {
        return if (compassConfig != null) {
            if (compassConfig.storeConfig.valid == true) {
                Logger.logd(TAG, "validated config")
                true
            } else {
                InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.InvalidStore)
                false
            }
        } else {
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.ConfigError)
            false
        }
    }

    /**
     * Checks run in a fixed order, and the first failure wins: the app config (site number), then
     * the auth parameters (account id), then whether CookieManager can be obtained. Each failure
     * reports its own error type to the status listener.
     */
    private fun validateInitialization(
        authParams: AuthParameters,
        config: CompassConfiguration,
        applicationContext: Context
    ): Boolean {
        if (!configValidation(config)) {
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.ConfigError)
            InternalCompassData.updateInitializeSuccess(false)
            return false
        }
        if (!authParametersValidation(authParams)) {
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.AuthError)
            InternalCompassData.updateInitializeSuccess(false)
            return false
        }
        /**
         * CookieManager cannot be obtained when the device has no usable WebView
         */
        val cookieManagerRunCatching = kotlin.runCatching {
            CookieManager.getInstance()
        }
        if (cookieManagerRunCatching.isFailure) {
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.NoWebView)
            return false
        }

        return true
    }

    /**
     * Copies app-level switches from the app config and store-level settings from the proxy config
     * into featureProvider.
     */
    private fun loadFeatures(
        config: CompassConfiguration, compassConfig: ConfigResponseDetails
    ) {

        featureProvider.apply {
            setNavigationToPin(config.navigateToPin)
            setMultiPinEnabled(config.multiPin)
            setMapSearchEnabled(config.searchBar)
            setCenterMapEnabled(config.centerMap)
            setLocationIngestion(config.locationIngestion)
            setMockUser(config.mockUser)
            setMapInteractive(config.mapInteractive)
            // A null refresh time from the store config falls back to 15 * 60, which is 900.
            setSessionRefreshTimer(compassConfig.storeConfig.sessionRefreshTime ?: 15 * 60)
            setBlueDotEnabled(compassConfig.storeConfig.bluedotEnabled ?: false)
            setMapType(
                getMapType(compassConfig.storeConfig.mapType, config.mapType)
            )
        }

    }

    /**
     * The app's map type wins over the store's. Matching is a case-insensitive prefix, e.g.
     * "lanlezaMap" gives LanlezaMap, while "indoor" or two nulls give WalmartMap.
     */
    private fun getMapType(compassMapType: String?, appMapType: String?): MapTypes {
        // A non-null app value decides the result even when it matches neither prefix. For
        // example, app "x" with store "Lanleza" gives WalmartMap, because the store value is never
        // checked.
        if (appMapType != null) {
            return if (appMapType.startsWith("Walmart", true)) {
                Logger.logd(TAG, "walmart map, input = $appMapType")
                MapTypes.WalmartMap
            } else if (appMapType.startsWith("Lanleza", true)) {
                Logger.logd(TAG, "ori map, input = $appMapType")
                MapTypes.LanlezaMap
            } else {
                Logger.logd(TAG, "default map")
                MapTypes.WalmartMap
            }
        } else if (compassMapType != null) {
            return if (compassMapType.startsWith("Walmart", true)) {
                Logger.logd(TAG, "walmart map")
                MapTypes.WalmartMap
            } else if (compassMapType.startsWith("Lanleza", true)) {
                Logger.logd(TAG, "ori map")
                MapTypes.LanlezaMap
            } else {
                Logger.logd(TAG, "default map")
                MapTypes.WalmartMap
            }
        }
        Logger.logd(TAG, "default map")
        return MapTypes.WalmartMap
    }

    private fun loadMapConfig(mapConfig: MapConfiguration) {
        featureProvider.mapLongPressEnabled(mapConfig.manualPinDrop)
    }

    /**
     * The site must be positive, so site 0 or -5 fails and site 1 passes.
     */
    private fun configValidation(configuration: CompassConfiguration): Boolean {
        return isStoreNumberValid(configuration.site)
    }

    /**
     * A null or empty account id fails; any other string passes.
     */
    private fun authParametersValidation(authParams: AuthParameters): Boolean {
        return isAccountNumberValid(authParams.accountID)
    }

    /**
     * The timestamp defaults to the current time in milliseconds when the request is built.
     */
    private fun createConfigRequest(
        store: Int,
        consumerId: String?,
        timestamp: Long = System.currentTimeMillis()
    ): ConfigRequestBody {
        return ConfigRequestBody(store, consumerId, timestamp)
    }

    /**
     * Passes only when location is enabled and at least Wi-Fi or mobile data is enabled. Either
     * failure reports WifiLocationError.
     */
    private fun locationAndInternetCheck(context: Context): Boolean {
        if (!LocationCheck.isLocationEnabled(context)) {
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.WifiLocationError)
            return false
        }
        if (!NetworkCheck.isWifiEnabled(context) && !NetworkCheck.isMobileDataEnabled(context)
        ) {
            InternalCompassData.updateCompassStatusListenerOnError(CompassErrorType.WifiLocationError)
            return false
        }

        return true
    }

    private fun isStoreNumberValid(store: Int): Boolean {
        return store > 0
    }

    private fun isAccountNumberValid(accountNumber: String?): Boolean {
        return !(accountNumber.isNullOrEmpty())
    }

    /**
     * Builds one payload entry per aisle pin and hands the payload to the callback at once.
     * Invalid pins are still listed, marked unsuccessful with INVALID_AISLE_INPUT. Nothing is
     * built when there is no callback.
     */
    private fun validatePinsAndReturnPayload(
        aislePins: List<AislePin>,
        callback: ((DisplayPinLocationsPayLoad) -> Unit)?
    ) {
        var payload: DisplayPinLocationsPayLoad?
        val pinPayLoads = ArrayList<PinPayLoad>()
        if (callback != null) {
            aislePins.forEach {
                // A pin is valid when zone passes Util.isLetters, aisle passes Util.isDigits, and
                // section either passes Util.isDigits or is empty.
                if (Util.isLetters(it.zone) &&
                    Util.isDigits(it.aisle) &&
                    (Util.isDigits(it.section) || it.section.isEmpty())
                ) {

                    // The location string joins zone and aisle, then a dash and the section. For
                    // example zone "A", aisle "12", section "3" gives "A12-3", and an empty
                    // section gives "A12-".
                    pinPayLoads.add(
                        PinPayLoad(
                            id = it.id,
                            locations = mutableListOf(it.zone + it.aisle + "-" + it.section),
                            success = true,
                            error = null,
                            aisle = it
                        )
                    )
                } else {
                    pinPayLoads.add(
                        PinPayLoad(
                            id = it.id,
                            locations = mutableListOf(it.zone + it.aisle + "-" + it.section),
                            success = false,
                            error = PinsErrors.INVALID_AISLE_INPUT,
                            aisle = it
                        )
                    )
                }
            }
            // The payload always reports the aisle id type and the Walmart map type, whatever map
            // type is configured.
            payload = DisplayPinLocationsPayLoad(
                idType = IdTypes.AISLE,
                pins = pinPayLoads,
                mapType = MapTypes.WalmartMap
            )

            callback.invoke(payload)
        }
    }


    /**
     * Clears the live navigation waypoints, then posts a single route update object to both the
     * display content and the map content LiveData.
     */
    fun clearNavigation() {
        IPSNavigation.setLiveNavigationWayPoints(listOf())
        val routeUpdate = LanlezaMapUpdate(14, 0)
        LanlezaMapLiveData.mapDisplayContent.postValue(routeUpdate)
        LanlezaMapLiveData.mapContent.postValue(routeUpdate)
    }

    /**
     * Guarded like the other entry points, and exceptions are caught, so displayPin can call it
     * before each new pin request without risk of a throw.
     */
    override fun clearPins() {
        try {
            if (!InternalCompassData.initialized) {
                ErrorManager.notifyNotInitializedError()
                return
            }
            compassInternalApiProvider.clearPins()
        } catch (ex: Exception) {
            ErrorManager.updateError(
                ErrorType.General,
                ErrorManager.createError(901, "clearPin failed")
            )
            AnalyticsHelper.trackExceptionErrors(
                "clearPin",
                ex.message?.toString() ?: "unknown exception message"
            )
        }
    }

}
