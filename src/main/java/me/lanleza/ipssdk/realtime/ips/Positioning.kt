package me.lanleza.ipssdk.realtime.ips

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManager
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.networkManager.NetworkManager
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.building.Floor
import me.lanleza.internal.services.dataModel.positioning.PositioningConfig
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.api.utils.IPSEventTagType
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.ips.IPSPositioning
import me.lanleza.ipssdk.realtime.ips.automatic.AutomaticPositioningStarter
import me.lanleza.ipssdk.realtime.ips.automatic.AutomaticSessionStopper
import me.lanleza.ipssdk.realtime.ips.calibration.PeriodicAutomaticCalibrator
import me.lanleza.ipssdk.realtime.ips.positioning.ManualPositioningGeofenceChecker
import me.lanleza.ipssdk.realtime.services.tag.EventTaggingManager
import me.lanleza.ipssdk.realtime.services.tag.model.EventTag
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagPosition
import me.lanleza.ipssdk.realtime.services.tag.model.EventTagType
import me.lanleza.ipssdk.realtime.utils.models.Position
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.PositioningEngineState

/**
 * The SDK core's positioning side: the app's start and stop calls, the floors they select, the
 * session's state and positions, and the event tags sent while positioning.
 *
 * positioningState: 0 idle, 1 starting, 2 positioning, 3 stopping, 4 positioning to resume the last position.
 */
internal object Positioning {
    const val TAG = "Positioning"

    fun logger(): Logger = di.get(Logger::class)
    fun apiLogger(): ApiLogger = ApiLogger(di.get(ELog::class), logger())
    fun configManager(): RemoteConfigManager = di.get(RemoteConfigManager::class)

    val buildingRepository: BuildingRepository get() = CoreLogic.buildingRepository
    val positioningGeofenceChecker: ManualPositioningGeofenceChecker get() = di.get(ManualPositioningGeofenceChecker::class)
    val locationManager: ReadOnlySystemLocationManager get() = di.get(ReadOnlySystemLocationManager::class)

    val positioningStateMachine = PositioningStateMachine()
    fun positioningStateMachine() = positioningStateMachine

    fun singleThreadScope(): CoroutineScope = SingleThreadScopeFactory()

    /** Starts positioning in a building whose positioning polygon the device stays in (PositioningStateMachine.start). */
    val automaticStarter: AutomaticPositioningStarter by lazy(AutomaticStarterFactory)

    /** Stops a session as the app would: a calibrating engine stops calibrating, else positioning stops with the reason. */
    val sessionStopperDelegate: AutomaticSessionStopper.Delegate = object : AutomaticSessionStopper.Delegate {
        override val positioningEngineState: Int get() = Positioning.positioningEngineState

        override suspend fun stopSession(stopSessionReason: EngineStopReason): Outcome<Unit, SdkError> = suspendCoroutine {
            if (positioningEngineState == 1) stopCalibration(SessionStopCalibratingListener(it))
            else stopPositioning(stopSessionReason, SessionStopPositioningListener(it))
        }
    }

    val sessionStopper: AutomaticSessionStopper by lazy(SessionStopperFactory)

    /** Stops an automatic positioning session that locked the position: positioning stops with the reason. */
    val lockedSessionStopperDelegate: AutomaticSessionStopper.Delegate = object : AutomaticSessionStopper.Delegate {
        override val positioningEngineState: Int get() = Positioning.positioningEngineState

        override suspend fun stopSession(stopSessionReason: EngineStopReason): Outcome<Unit, SdkError> = suspendCoroutine {
            stopPositioning(stopSessionReason, LockedSessionStopListener(it))
        }
    }

    val lockedSessionStopper: AutomaticSessionStopper by lazy(LockedSessionStopperFactory)
    val notLockedSessionStopper: AutomaticSessionStopper by lazy(NotLockedSessionStopperFactory)

    val periodicCalibrator: PeriodicAutomaticCalibrator by lazy(PeriodicCalibratorFactory)

    /** The periodic calibrator's view of the SDK: it calibrates as the app would. */
    class PeriodicCalibratorDelegateImpl : PeriodicAutomaticCalibrator.Delegate {
        override val positioningEngineState: Int get() = Positioning.positioningEngineState

        override suspend fun startCalibration(): Outcome<Unit, SdkError> = suspendCoroutine {
            startCalibration(object : IPSCompletionListener {
                override fun onCompleted() = it.resume(Outcome.Success(Unit))
                override fun onError(error: IPSError) = it.resume(Outcome.Failure(SdkError.General(error.message)))
            })
        }

        override suspend fun stopCalibration(): Outcome<Unit, SdkError> = suspendCoroutine {
            stopCalibration(SessionStopCalibratingListener(it))
        }
    }

    /** The automatic starter's view of the SDK: it starts and stops sessions as the app would. */
    class AutomaticPositioningStarterDelegateImpl : AutomaticPositioningStarter.Delegate {
        override val connectionState: Int get() = if (di.get(NetworkManager::class).isConnected().value) 1 else 0
        override val positioningEngineState: Int get() = Positioning.positioningEngineState
        override val lastKnownPosition: Position? get() = Positioning.lastKnownPosition

        override suspend fun startPositioning(buildingId: String): Outcome<Unit, SdkError> = suspendCoroutine<Outcome<Unit, SdkError>> {
            automaticStartInProgress = true
            startPositioning(buildingId, null, null, StartPositioningListener.Automatic(it))
        }.also { outcome ->
            // An automatic session ends by itself when the device leaves the building.
            // It also ends when its position doesn't lock, and, as part of the calibration, when it does.
            if (outcome is Outcome.Success) CoreLogic.activeBuilding?.let {
                sessionStopper.start(it)
                notLockedSessionStopper.start(it)
                if (config.isAutomaticPositioningPartOfCalibration) lockedSessionStopper.start(it)
            }
        }

        override suspend fun stopPositioning(reason: EngineStopReason): Outcome<Unit, SdkError> = suspendCoroutine {
            stopPositioning(reason, SessionStopPositioningListener(it))
        }
    }

    /** The positioning settings of the last login's config. */
    @Volatile
    var config: PositioningConfig = PositioningConfig()
        private set

    fun onNewConfig(config: PositioningConfig) {
        this.config = config
    }

    @Volatile
    var positioningState = 0

    /** An automatic start is on its way. */
    @Volatile
    var automaticStartInProgress = false

    @Volatile
    var pendingState: PendingPositioningState? = null

    /** The floors the running or starting session positions on. */
    @Volatile
    var currentFloors: List<Floor> = emptyList()

    val startPositioningListeners = CopyOnWriteArrayList<IPSCompletionListener>()
    val pendingListeners get() = startPositioningListeners
    val stopPositioningListeners = CopyOnWriteArrayList<IPSCompletionListener>()

    @Volatile
    var lastKnownPosition: Position? = null
        private set

    fun setLastKnownPosition(position: Position) {
        lastKnownPosition = position
    }

    /** Why the last session ended, null before one ended. */
    @Volatile
    var lastStopReason: EngineStopReason? = null
        private set

    /** The last error the engine reported. */
    @Volatile
    var lastEngineError: IPSError? = null
        private set

    /** The state of one session, cleared when the next one starts. */
    object SessionTracker {
        fun reset() {
            lastStopReason = null
            lastEngineError = null
        }
    }

    fun sessionTracker() = SessionTracker

    /** 0 not calibrating, 1 starting, 2 calibrating, 3 stopping. */
    @Volatile
    var calibrationState = 0

    val calibrationStartListeners = CopyOnWriteArrayList<IPSCompletionListener>()
    val calibrationStopListeners = CopyOnWriteArrayList<IPSCompletionListener>()

    /** The engine's state: 0 idle, 1 calibrating, 2 positioning. */
    val positioningEngineState: Int
        get() = when (CoreLogic.engineProvider().engine.value?.state?.value) {
            is PositioningEngineState.Positioning -> 2
            is PositioningEngineState.Calibrating -> 1
            else -> 0
        }

    fun isCalibrationGestureNeeded() = IPSPositioning.isCalibrationGestureNeeded()

    fun describePositioningState(state: Int) =
        "positioningState=" + (listOf("idle", "starting", "positioning", "stopping", "positioning (resumed)").getOrNull(state) ?: "unknown $state")

    fun describeCalibrationState(state: Int) =
        "calibrationState=" + (listOf("idle", "starting", "calibrating", "stopping").getOrNull(state) ?: "unknown $state")

    /** The app calibrates the device (a calibration session of the engine); not while positioning. */
    fun startCalibration(listener: IPSCompletionListener?) {
        val engine = CoreLogic.engineProvider().engine.value
        val session = CoreLogic.engineProvider().session
        when {
            engine == null || session == null -> ValidationService.safeFailListener(listener, Error("Log in before calibrating", 1, 1))
            positioningState != 0 -> ValidationService.safeFailListener(listener, Error("Stop positioning before calibrating", 3, 2))
            calibrationState == 2 -> ValidationService.safeCompleteListener(listener)
            else -> {
                listener?.let { calibrationStartListeners.add(it) }
                if (calibrationState == 1) return
                calibrationState = 1
                CoreLogic.observerEngine(engine)
                val startTime = CoreLogic.timeProvider.currentTimeMillis
                CoreLogic.sessionManager.startSession(
                    CalibrationSessionStartListener(startTime, CalibrationStartCalledListener(true), true, session, "calibration-$startTime", engine)
                )
            }
        }
    }

    fun stopCalibration(listener: IPSCompletionListener?) {
        if (calibrationState == 0) {
            ValidationService.safeCompleteListener(listener)
            return
        }
        listener?.let { calibrationStopListeners.add(it) }
        if (calibrationState == 3) return
        calibrationState = 3
        val reason = EngineStopReason.UserInitiated("stopCalibration called")
        CoreLogic.addOperationListener(CalibrationStopCalledListener(), CoreLogic.OperationListener.StopCalibration)
        CoreLogic.coroutineScope.launch {
            CoreLogic.engineProvider().engine.value?.stop(reason)
            CoreLogic.supportEngineUploadManager.stopUploading(reason)
            CoreLogic.sessionManager.stopSession()
        }
    }

    fun onCalibrationStarted(calibrationStarted: Boolean) {
        calibrationState = if (calibrationStarted) 2 else 0
        calibrationStartListeners.toList().forEach {
            calibrationStartListeners.remove(it)
            if (calibrationStarted) ValidationService.safeCompleteListener(it)
            else ValidationService.safeFailListener(it, Error("Calibration failed to start"))
        }
    }

    /** The calibration ended, or failed to start with [error] (its start listeners were told). */
    fun onCalibrationStopped(error: IPSError?) {
        calibrationState = 0
        error?.let { notifyPositioningEngineError(it) }
        calibrationStopListeners.toList().forEach {
            calibrationStopListeners.remove(it)
            ValidationService.safeCompleteListener(it)
        }
    }

    /** The app starts positioning in a building, on the floor of [floorOrder] or with the floors found automatically. */
    fun startPositioning(buildingId: String, floorOrder: Int?, startingPosition: IPSStartingPosition?, listener: IPSCompletionListener?) {
        if (CoreLogic.user == null) {
            ValidationService.safeFailListener(listener, Error("Log in before starting positioning", 1, 1))
            return
        }
        CoreLogic.coroutineScope.launch {
            StartPositioningBuildingContinuation(buildingId, floorOrder, startingPosition, null, false, listener).execute()
        }
    }

    suspend fun startPositioningImpl(
        building: Building,
        floorOrder: Int?,
        startingPosition: IPSStartingPosition?,
        allowOutside: Boolean?,
        resumeAfterStart: Boolean,
        listener: IPSCompletionListener?
    ) {
        StartPositioningChecksContinuation(allowOutside, building, listener, floorOrder, startingPosition, CoreLogic.activeBuilding, resumeAfterStart).execute()
    }

    /**
     * A floor order given by the app (or by its starting position) selects that floor; with none,
     * the engine finds the floor if the building supports it.
     */
    fun getFloorSelectionStrategy(floorOrder: Int?, startingPosition: IPSStartingPosition?, building: Building): FloorSelectionStrategy {
        val order = floorOrder ?: startingPosition?.floorOrder
        if (order != null) {
            val floor = building.floors.firstOrNull { it.order == order } ?: return FloorSelectionStrategy.ManualInvalidFloorOrder()
            return FloorSelectionStrategy.Manual(floor)
        }
        return if (building.autoFloorDetectionEnabled) FloorSelectionStrategy.AutoFloorDetection(building.floors)
        else FloorSelectionStrategy.FloorDetectionNotSupported()
    }

    fun logStartPositionOutside(building: Building, location: SystemLocation?) = logStartPosition(building, location, "Outside allowed")

    fun logStartPosition(building: Building, location: SystemLocation?, result: String) {
        CoreLogic.eventLogger.e(TAG, "start positioning: $result", mapOf(
            "buildingId" to building.id,
            "latitude" to location?.latitude,
            "longitude" to location?.longitude,
            "horizontalAccuracy" to location?.horizontalAccuracy
        ))
    }

    /** The engine is positioning: the app's waiting start calls complete, and a stop asked for meanwhile follows. */
    fun onPositioningStarted(building: Building, isOnlyPreheat: Boolean) {
        logger().d(TAG, "positioning started in ${building.id}")
        positioningState = if (isOnlyPreheat) 4 else 2
        startPositioningListeners.toList().forEach {
            startPositioningListeners.remove(it)
            ValidationService.safeCompleteListener(it)
        }
        (pendingState as? PendingPositioningState.Idle)?.let { stopPositioning(it.reason, null) }
    }

    /** The session ended with [reason]: the app's waiting stop calls complete. */
    fun onPositioningStopped(reason: EngineStopReason) {
        logger().d(TAG, "positioning stopped: $reason")
        positioningState = 0
        lastStopReason = reason
        currentFloors = emptyList()
        sessionStopper.stop()
        notLockedSessionStopper.stop()
        lockedSessionStopper.stop()
        stopPositioningListeners.toList().forEach {
            stopPositioningListeners.remove(it)
            ValidationService.safeCompleteListener(it)
        }
    }

    fun notifyPositioningEngineError(error: IPSError) {
        logger().e(TAG, "positioning engine error: ${error.message}")
        lastEngineError = error
    }

    /** The app (or the session limit) stops positioning with [reason]. */
    fun stopPositioning(reason: EngineStopReason, listener: IPSCompletionListener?) {
        pendingState = PendingPositioningState.Idle(reason)
        when (positioningState) {
            0 -> ValidationService.safeCompleteListener(listener)
            // Starting or stopping: the stop follows when the engine gets there.
            1, 3 -> listener?.let { stopPositioningListeners.add(it) }
            else -> {
                positioningState = 3
                listener?.let { stopPositioningListeners.add(it) }
                positioningStateMachine.stopPositioning(reason, StopPositioningCalledListener(reason))
            }
        }
    }

    /** Sends an event tag that happened at [timestamp], with the user's last position; the delta is the time from it to this call. */
    fun sendEventTag(eventTag: String, @IPSEventTagType eventType: Int, timestamp: Long, listener: IPSCompletionListener?) {
        val type = if (eventType == IPSEventTagType.ITEM_NOT_FOUND) EventTagType.ItemNotFound else EventTagType.ProductScan
        val delta = CoreLogic.timeProvider.currentTimeMillis - timestamp
        val position = lastKnownPosition?.let { EventTagPosition(it.x, it.y, it.z, it.accuracy, it.lockProgress, it.travelDistance) }
        di.get(EventTaggingManager::class).sendEventTag(
            EventTag(eventTag, type, timestamp, delta, position),
            SendEventTagCompletionListener(listener, eventTag, timestamp, delta, type)
        )
    }
}
