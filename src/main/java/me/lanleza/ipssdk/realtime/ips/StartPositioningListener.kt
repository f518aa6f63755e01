/*
 * Starts on-device positioning once the sensors report that the session has started, and passes
 * sensor start errors to the caller's completion listener. On session start, a coroutine builds a
 * PositioningContext from the building, floors, optional starting position and last known device
 * location. It hands that context to the support upload manager and then asks the engine to start
 * positioning with it. The nested Automatic listener turns the result of an automatic start into
 * an Outcome that resumes a suspended continuation.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.launch
import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManager
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.Floor
import me.lanleza.internal.services.sensorsManager.SensorManagerError
import me.lanleza.internal.services.sensorsManager.SensorsDataProvider
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.realtime.utils.toIpsError
import me.lanleza.positioningengine.common.InitiatedBy
import me.lanleza.positioningengine.common.PositioningContext
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.common.models.WorldCoordinate
import me.lanleza.positioningengine.ondevice.models.OnDeviceEngineSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.base.utils.SdkError

internal class StartPositioningListener(
    private val startTimeMillis: Long,
    private val listener: IPSCompletionListener,
    private val building: Building,
    private val startingPosition: IPSStartingPosition?,
    private val clientInitiated: Boolean,
    private val floors: List<Floor>,
    private val session: OnDeviceEngineSession,
    private val engine: PositioningEngine,
) : SensorsDataProvider.SessionStartListener {

    override fun onSessionStart() {
        CoreLogic.logger.d(CoreLogic.TAG, "onSessionStart() called with: sessionStartTimeUTC = [$startTimeMillis]")
        // The listener is registered before the coroutine launches, so it is already in place when
        // the engine is asked to start.
        CoreLogic.addOperationListener(listener, CoreLogic.OperationListener.StartPositioning)
        CoreLogic.coroutineScope.launch {
            val lastLocation = di.get(ReadOnlySystemLocationManager::class).getLastKnownLocation()
            val dataPreloadingStatus = CoreLogic.dataPreloaderManager.getPreloadingStatus(building.id)
            val startPosition = startingPosition?.let { with(CoreLogic) { it.toStartPosition() } }
            // Without a last known location, the device is treated as not being outside the
            // building.
            val isOutsideBuilding =
                if(lastLocation != null) !CoreLogic.utils.isInside(building, lastLocation) else false
            val initiatedBy =
                if (clientInitiated) InitiatedBy.CLIENT else InitiatedBy.AUTO_START
            // The context carries the default map id of each floor, in list order.
            val positioningContext = PositioningContext(
                session,
                initiatedBy,
                building.id,
                floors.map { it.defaultMap.id },
                startPosition,
                startTimeMillis,
                lastKnownLocationOutsideBuilding = isOutsideBuilding,
                dataPreloadingStatus = dataPreloadingStatus)
            // The initial floor fields are filled only when exactly one floor is given. With zero
            // or several floors, singleOrNull makes every one of them null. A missing altitude or
            // horizontal accuracy becomes 0.0, and a missing user name becomes an empty string.
            CoreLogic.supportEngineUploadManager.startPositioningUploading(
                positioningContext = positioningContext,
                geifactorUserCurrentPosition = lastLocation?.let { WorldCoordinate(latitude = it.latitude, longitude = it.longitude, altitude = it.altitude ?: 0.0) },
                iosUserId = CoreLogic.currentUser?.userName?.value.orEmpty(),
                phoneLocationSnapshotHorizontalAccuracy = lastLocation?.horizontalAccuracy ?: 0.0,
                buildingName = building.name,
                buildingLocationOrigin = building.geofenceOrigin.let { WorldCoordinate(latitude = it.latitude, longitude = it.longitude, altitude = 0.0) },
                initialFloorName = floors.singleOrNull()?.name,
                initialFloorBleuId = floors.singleOrNull()?.name,
                initialFloorOrderIndex = floors.singleOrNull()?.order,
                sessionStartTimeMilliUTC = CoreLogic.sessionManager.getSessionStartTimeMilliUTC(),
                initialMapId = floors.singleOrNull()?.defaultMap?.id,
                initialFloorId = floors.singleOrNull()?.id)
            // Logs the building and its preloading status just before the engine starts with the
            // same context that was sent for uploading.
            CoreLogic.eventLogger.i(CoreLogic.TAG, "Data status on start positioning", PreloadingDetails(building, dataPreloadingStatus))
            engine.startPositioning(positioningContext)
        }
    }

    /**
     * Logs the sensor error and forwards it to the caller as an IPS error. No operation listener
     * is registered on this path.
     */
    override fun onError(error: SensorManagerError) {
        CoreLogic.logger.e(CoreLogic.TAG, "onError() called with: error = [$error]")
        CoreLogic.eventLogger.e(CoreLogic.TAG, "sensors failed to start", mapOf("errorMessage" to error.message))
        listener.onError(error.toIpsError())
    }

    /**
     * Bridges a callback-based automatic start to a suspending caller. Each callback clears
     * Positioning.automaticStartInProgress and then resumes the continuation, either with success
     * or with a general SdkError carrying the IPS error message.
     */
    class Automatic(private val continuation: Continuation<Outcome<Unit, SdkError>>) :
        IPSCompletionListener {
        override fun onCompleted() {
            Positioning.automaticStartInProgress = false
            Positioning.logger().d(Positioning.TAG, "automatic startPositioning onCompleted() called")
            continuation.resume(Outcome.Success(Unit))
        }

        override fun onError(error: IPSError) {
            Positioning.automaticStartInProgress = false
            Positioning.logger().d(Positioning.TAG, "automatic startPositioning onError() called with: error = $error")
            continuation.resume(Outcome.Failure(SdkError.General(error.message)))
        }
    }
}
