/*
 * The core that the public API calls into. It logs the user in on a single-thread coroutine scope
 * and holds the current user, the active building and the active floor. It watches the network for
 * the app's connectivity listeners. It also follows one positioning engine at a time; the engine's
 * state flow completes the completion listeners queued for each operation. Engine positions and
 * map changes are matched to floors of the active building and passed on to Positioning.
 * Collaborators are looked up in the DI container on every access, so whatever is registered at
 * that moment is used.
 */
package me.lanleza.ipssdk.realtime.ips

import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.rest.RestRequest
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.auth.Space
import me.lanleza.internal.services.auth.UnauthenticatedRestService
import me.lanleza.internal.services.auth.rest.LoginRequestBody
import me.lanleza.internal.services.auth.rest.LoginResponse
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.building.Floor
import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManager
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.elog.Metric
import me.lanleza.internal.services.sensorsManager.SensorsDataProvider
import me.lanleza.internal.services.systemStateManager.SystemStateManager
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.listeners.IPSConnectionStateListener
import me.lanleza.ipssdk.api.listeners.IPSLoginListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSSpace
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.base.rest.SdkLanlezaApiProvider
import me.lanleza.ipssdk.common.utils.Utils
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.realtime.utils.models.Position
import me.lanleza.navigation.common.NavigationManager
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.common.PositioningEngineState
import me.lanleza.positioningengine.common.PositioningEngineUpdate
import me.lanleza.positioningengine.common.StartPosition
import me.lanleza.positioningengine.support.engineManager.SupportEngineUploadManager
import me.lanleza.positioningengine.support.engineManager.SupportPositioningEngineManager

/** The SDK core: the login, the active building and the engine's sessions, which the public API works through. */
internal object CoreLogic {
    /**
     * The tag of the core's log lines.
     */
    const val TAG = "CoreLogic"

    /**
     * Each getter here calls di.get on every read; nothing is cached in this object.
     */
    val logger: Logger get() = di.get(Logger::class)
    fun logger(): Logger = logger
    val eLog: ELog get() = di.get(ELog::class)
    /**
     * A new ApiLogger wraps the current ELog and Logger on each read.
     */
    val eventLogger: ApiLogger get() = ApiLogger(eLog, logger)
    val metric: Metric get() = di.get(Metric::class)
    val timeProvider: TimeProvider get() = di.get(TimeProvider::class)
    val remoteConfigManager: RemoteConfigManager get() = di.get(RemoteConfigManager::class)
    val navigationManager: NavigationManager get() = di.get(NavigationManager::class)
    val positioningEngineManager: SupportPositioningEngineManager get() = di.get(SupportPositioningEngineManager::class)
    fun engineProvider(): SupportPositioningEngineManager = positioningEngineManager
    fun sessionProvider(): SensorsDataProvider = sessionManager
    val supportEngineUploadManager: SupportEngineUploadManager get() = di.get(SupportEngineUploadManager::class)
    val sessionManager: SensorsDataProvider get() = di.get(SensorsDataProvider::class)
    val buildingRepository: BuildingRepository get() = di.get(BuildingRepository::class)
    val dataPreloaderManager: DataPreloadingManager get() = di.get(DataPreloadingManager::class)
    val utils: Utils get() = di.get(Utils::class)
    val systemStateManager: SystemStateManager get() = di.get(SystemStateManager::class)
    val networkManager: NetworkManager get() = di.get(NetworkManager::class)

    /** The app's listeners for going online and offline. */
    val connectivityListeners = CopyOnWriteArrayList<IPSConnectionStateListener>()

    /**
     * The network manager being watched and the job that collects from it; null until the first
     * watch.
     */
    private var connectivityWatch: Pair<NetworkManager, Job>? = null

    /**
     * Tells the listeners of each change of the network (ConnectivityStateCollector), from the first listener on; when
     * the SDK's modules are registered again, the watch moves to the network manager now registered.
     */
    @Synchronized
    fun watchConnectivity() {
        // Managers are compared by identity. The same manager keeps its job; a newly registered
        // one cancels the old collection and starts a new one.
        val manager = networkManager
        if (connectivityWatch?.first === manager) return
        connectivityWatch?.second?.cancel()
        // The coroutine starts undispatched, so collecting begins before launch returns. drop(1)
        // skips the first value, the state at subscribing, which addConnectionStateListener
        // already gives the new listener directly.
        connectivityWatch = manager to CoroutineScope(di.get(CoroutineContextProvider::class).io).launch(start = CoroutineStart.UNDISPATCHED) {
            manager.isConnected().drop(1).collect(ConnectivityStateCollector())
        }
    }

    /** Settings of the positions the engine reports: their time zone is the device's. */
    class CoreConfig(val timeZoneGmt: String)

    /**
     * Reads the default time zone on each call, so a change on the device shows up in the next
     * config.
     */
    fun config() = CoreConfig(TimeZone.getDefault().id)

    /** The core's work runs here, one step at a time. */
    val coroutineScope: CoroutineScope by lazy {
        /**
         * Created on first use. The single thread means coroutines here never run at the same
         * time, although they can interleave at suspension points.
         */
        CoroutineScope(di.get(CoroutineContextProvider::class).newSingleThreadCoroutineContext())
    }

    /** The user of the login in progress or done. */
    @Volatile
    var currentUser: User? = null
    /**
     * Another read-only name for currentUser.
     */
    val user: User? get() = currentUser

    /**
     * Set to true when login starts; onLoginProcessFailed sets it back to false.
     */
    @Volatile
    var loginInProgress = false

    @Volatile
    var activeBuilding: Building? = null
        /**
         * Changed only through setNewActiveBuilding.
         */
        private set

    @Volatile
    var activeFloor: Floor? = null
        /**
         * Changed only through setActiveFloor; onActiveMapChanged also goes through it.
         */
        private set

    fun setNewActiveBuilding(building: Building) {
        activeBuilding = building
    }

    fun setActiveFloor(floor: Floor?) {
        activeFloor = floor
    }

    /**
     * Logs in at the candidate's domain: the API key is exchanged for the user's spaces, then
     * doLogin fetches the config and prepares the engine. The listener hears the spaces or the error.
     */
    fun login(candidate: Core.LoginCandidate, listener: IPSLoginListener) {
        // Set before the coroutine launches, so the flag is already true when login returns.
        loginInProgress = true
        coroutineScope.launch {
            val apiProvider = di.get(SdkLanlezaApiProvider::class)
            // The domain is registered first so that authUrl, read next, is built for this domain.
            apiProvider.onLogin(candidate.ipsName)
            val response = di.get(UnauthenticatedRestService::class)
                .post(RestRequest("${apiProvider.lanlezaApi.authUrl}/login", LoginRequestBody(candidate.apiKey)))
            // An HTTP failure or an unreadable answer gives code 1 with strategy 1, and a
            // suspended account or one without spaces gives code 2 with strategy 2.
            if (!response.isSuccess) {
                onLoginProcessFailed(Error("Login failed: ${response.code} ${response.message}", 1, 1), listener)
                return@launch
            }
            val login = try {
                // A missing body is parsed as an empty string; an IllegalArgumentException from
                // parsing reports the answer as unreadable.
                parseAsJson<LoginResponse>(response.bodyAsString().orEmpty())
            } catch (e: IllegalArgumentException) {
                onLoginProcessFailed(Error("Login failed: unreadable answer", 1, 1), listener)
                return@launch
            }
            if (login.isSuspended || login.spaces.isEmpty()) {
                // Suspension is checked first, so a suspended account that also has no spaces is
                // reported as suspended.
                onLoginProcessFailed(Error(if (login.isSuspended) "The account is suspended" else "The account has no spaces", 2, 2), listener)
                return@launch
            }
            // Every login attempt gets a new random UUID, which is passed to doLogin.
            doLogin(login.spaces.map { it.toSpace() }, candidate, UUID.randomUUID().toString(), listener)
        }
    }

    /**
     * The flag and the user are cleared before the listener is called, so the listener sees no
     * user logged in.
     */
    fun onLoginProcessFailed(error: IPSError, listener: IPSLoginListener) {
        loginInProgress = false
        currentUser = null
        logger.e(TAG, "login failed: ${error.message}")
        eLog.e(TAG, "login failed", mapOf("errorMessage" to error.message))
        listener.onError(error)
    }

    /** Listeners waiting for an engine operation to finish. */
    enum class OperationListener { StartPositioning, StopPositioning, StartCalibration, StopCalibration }

    /**
     * One thread-safe list per operation, all created up front, so getValue never fails.
     */
    private val operationListeners = OperationListener.values().associateWith { CopyOnWriteArrayList<IPSCompletionListener>() }

    fun addOperationListener(listener: IPSCompletionListener, operation: OperationListener) {
        operationListeners.getValue(operation).add(listener)
    }

    /**
     * Walks a snapshot and removes each listener before completing it, so each listener is told
     * only once; a listener added during the walk waits for the next completion.
     */
    private fun completeOperation(operation: OperationListener) {
        val listeners = operationListeners.getValue(operation)
        listeners.toList().forEach {
            listeners.remove(it)
            ValidationService.safeCompleteListener(it)
        }
    }

    /**
     * The engine whose flows are collected; engineJobs holds those collections so they can be
     * cancelled when another engine arrives.
     */
    private var observedEngine: PositioningEngine? = null
    private val engineJobs = mutableListOf<Job>()

    /** Follows the engine: its positions, errors and state, which finishes the waiting operations. */
    @Synchronized
    fun observerEngine(engine: PositioningEngine) {
        // The same engine, compared by identity, keeps its collections; a different engine cancels
        // all of them first.
        if (observedEngine === engine) return
        engineJobs.forEach { it.cancel() }
        engineJobs.clear()
        observedEngine = engine
        // Positions, errors and state are collected undispatched, so they start on the calling
        // thread before this returns; the other collectors start only when the core's thread
        // reaches them.
        engineJobs += coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { collectPositioningUpdates(engine) }
        engineJobs += coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { collectErrors(engine) }
        engineJobs += coroutineScope.launch { MaxSessionLimitMonitor(engine, remoteConfigManager).run() }
        engineJobs += coroutineScope.launch { collectPositionLocked(engine) }
        engineJobs += coroutineScope.launch { collectActiveMap(engine) }
        engineJobs += coroutineScope.launch { collectCalibrationNeeded(engine) }
        engineJobs += coroutineScope.launch { collectCalibrationUpdates(engine) }
        engineJobs += coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Positioning completes StartPositioning and Calibrating completes StartCalibration;
            // Idle goes to onEngineIdle.
            engine.state.collect { state ->
                when (state) {
                    is PositioningEngineState.Positioning -> completeOperation(OperationListener.StartPositioning)
                    is PositioningEngineState.Idle -> onEngineIdle(state.reason)
                    is PositioningEngineState.Calibrating -> completeOperation(OperationListener.StartCalibration)
                }
            }
        }
    }

    /** A stop the app asked for completes its listeners; an engine that stopped by itself ends the session with its reason. */
    private fun onEngineIdle(reason: EngineStopReason?) {
        // Each Idle completes only one kind of stop, and a pending calibration stop wins over a
        // pending positioning stop. With neither pending, the sensor session ends only if there is
        // a reason and Positioning.positioningState is not 0.
        if (operationListeners.getValue(OperationListener.StopCalibration).isNotEmpty()) {
            completeOperation(OperationListener.StopCalibration)
        } else if (operationListeners.getValue(OperationListener.StopPositioning).isNotEmpty()) {
            completeOperation(OperationListener.StopPositioning)
        } else if (reason != null && Positioning.positioningState != 0) {
            sessionManager.stopSession()
            Positioning.onPositioningStopped(reason)
        }
    }

    /** A position of the engine, on the active building's floor whose map it is on. */
    fun onPositioningUpdate(position: Position, update: PositioningEngineUpdate) {
        // Finds the floor whose maps include the update's mapId. If no floor matches or no
        // building is active, the active floor's id is used, and that can be null.
        val floor = activeBuilding?.floors?.firstOrNull { floor -> floor.maps.any { it.id == update.mapId } }
        Positioning.setLastKnownPosition(position.copy(floorId = floor?.id ?: activeFloor?.id))
    }

    /** The engine positions on the floor map [mapId]: its floor in the active building becomes the active floor. */
    fun onActiveMapChanged(mapId: String) {
        // An unknown mapId, or no active building, leaves the active floor unchanged.
        activeBuilding?.floors?.firstOrNull { floor -> floor.maps.any { it.id == mapId } }?.let { setActiveFloor(it) }
    }

    /** The engine needs calibrating: the periodic calibrator calibrates while it does. */
    fun onCalibrationNeeded(reason: CalibrationReason, info: String?) {
        eLog.i(TAG, "calibration needed", mapOf("reason" to reason.reason, "info" to info))
        Positioning.periodicCalibrator.start()
    }

    /** The engine failed while positioning: the app's waiting start listeners fail. */
    fun onSessionError(error: IPSError) {
        logger.e(TAG, "session error: ${error.message}")
        Positioning.notifyPositioningEngineError(error)
        // Snapshots and removes the listeners like completeOperation does, but fails each one with
        // the error; the other operations' listeners stay queued.
        val listeners = operationListeners.getValue(OperationListener.StartPositioning)
        listeners.toList().forEach {
            listeners.remove(it)
            ValidationService.safeFailListener(it, error)
        }
    }

    /**
     * Null when the engine manager has no session.
     */
    fun getEngineSessionId(): String? = engineProvider().session?.id

    fun stopPositioning(reason: EngineStopReason, listener: IPSCompletionListener) = Positioning.stopPositioning(reason, listener)

    /** The app's starting point on the engine's terms. */
    fun IPSStartingPosition.toStartPosition() = StartPosition(floorOrder, x, y, heading)
}

/**
 * The public space keeps only the id and the name.
 */
internal fun Space.toLanlezaSpace() = IPSSpace(id, name)
