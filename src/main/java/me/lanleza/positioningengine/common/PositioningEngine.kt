package me.lanleza.positioningengine.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.services.dataManager.preloading.DataPreloadingManager
import me.lanleza.positioningengine.ondevice.models.OnDeviceEngineSession

/** The positioning engine of the SDK core: it positions the device in a building while its state is Positioning. */
internal interface PositioningEngine {
    val state: StateFlow<PositioningEngineState>

    /** A position for each fix the engine determines. */
    val positioningUpdates: Flow<PositioningEngineUpdate>

    val errors: Flow<Exception>

    /** The floor map the engine positions on, at each change. */
    val activeMapUpdates: Flow<ActiveMap>

    /** Whether the engine needs calibrating, at each change (null: it doesn't). */
    val calibrationNeededUpdates: Flow<CalibrationNeeded?>

    /** The engine's reports while it calibrates. */
    val calibrationUpdates: Flow<CalibrationUpdate>

    suspend fun startPositioning(context: PositioningContext)

    suspend fun startCalibration(context: CalibrationContext)

    suspend fun stop(reason: EngineStopReason)
}

enum class InitiatedBy { CLIENT, AUTO_START }

data class ActiveMap(val mapId: String)

/** Why the engine needs calibrating, with its details. */
data class CalibrationNeeded(val reason: String, val info: String?)

/** A report of a calibration session in progress. */
class CalibrationUpdate

/** A point in the building where positioning starts: the floor's order, meters along the building's axes, and the heading if known. */
data class StartPosition(val floorOrder: Int, val x: Double, val y: Double, val heading: Double?)

/** What a positioning session runs for. */
internal data class PositioningContext(
    val session: OnDeviceEngineSession,
    val initiatedBy: InitiatedBy,
    val buildingId: String,
    val mapIds: List<String>,
    val startPosition: StartPosition?,
    val startTimeMillis: Long,
    val lastKnownLocationOutsideBuilding: Boolean,
    val dataPreloadingStatus: DataPreloadingManager.PreloadingStatus,
)

/** What a calibration session runs for. */
data class CalibrationContext(
    val session: OnDeviceEngineSession,
    val initiatedBy: InitiatedBy,
    val startTimeMillis: Long,
    val name: String,
)

internal sealed class PositioningEngineState {
    /** Not running; [reason] tells why the last session ended (null before the first one). */
    data class Idle(val reason: EngineStopReason?) : PositioningEngineState()
    data class Positioning(val context: PositioningContext) : PositioningEngineState()
    data class Calibrating(val context: CalibrationContext) : PositioningEngineState()
}

/** One fix: where on which floor map, how sure (lockProgress reaches 1.0 once the position is locked), and when. */
data class PositioningEngineUpdate(
    val mapId: String,
    val x: Double,
    val y: Double,
    val z: Double,
    val heading: Double,
    val accuracy: Double,
    val lockProgress: Double,
    val travelDistance: Double,
    val timeDeterminedMillis: Long,
)
