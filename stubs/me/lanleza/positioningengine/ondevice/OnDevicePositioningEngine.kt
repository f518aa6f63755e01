// Stand-in for the on-device positioning engine and its sensors (a device this build does not have): it keeps the session's state (positioning or calibrating) and reports the start position as its one fix.
package me.lanleza.positioningengine.ondevice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import me.lanleza.positioningengine.common.ActiveMap
import me.lanleza.positioningengine.common.CalibrationNeeded
import me.lanleza.positioningengine.common.CalibrationUpdate
import me.lanleza.positioningengine.common.CalibrationContext
import me.lanleza.positioningengine.common.EngineStopReason
import me.lanleza.positioningengine.common.PositioningContext
import me.lanleza.positioningengine.common.PositioningEngine
import me.lanleza.positioningengine.common.PositioningEngineState
import me.lanleza.positioningengine.common.PositioningEngineUpdate

internal class OnDevicePositioningEngine : PositioningEngine {
    private val stateFlow = MutableStateFlow<PositioningEngineState>(PositioningEngineState.Idle(null))
    override val state: StateFlow<PositioningEngineState> get() = stateFlow

    private val updates = MutableSharedFlow<PositioningEngineUpdate>(extraBufferCapacity = 16)
    override val positioningUpdates: Flow<PositioningEngineUpdate> get() = updates

    override val errors: Flow<Exception> = MutableSharedFlow()

    // With no sensors there is no map change, calibration need or calibration report to tell.
    override val activeMapUpdates: Flow<ActiveMap> = emptyFlow()
    override val calibrationNeededUpdates: Flow<CalibrationNeeded?> = emptyFlow()
    override val calibrationUpdates: Flow<CalibrationUpdate> = emptyFlow()

    override suspend fun startPositioning(context: PositioningContext) {
        stateFlow.value = PositioningEngineState.Positioning(context)
        // With no sensors, the only fix is the point the app gave; nothing is known of it yet, so it is not locked.
        context.startPosition?.let { start ->
            updates.emit(
                PositioningEngineUpdate(
                    mapId = context.mapIds.firstOrNull().orEmpty(),
                    x = start.x,
                    y = start.y,
                    z = 0.0,
                    heading = start.heading ?: 0.0,
                    accuracy = 0.0,
                    lockProgress = 0.0,
                    travelDistance = 0.0,
                    timeDeterminedMillis = System.currentTimeMillis(),
                )
            )
        }
    }

    override suspend fun startCalibration(context: CalibrationContext) {
        stateFlow.value = PositioningEngineState.Calibrating(context)
    }

    override suspend fun stop(reason: EngineStopReason) {
        stateFlow.value = PositioningEngineState.Idle(reason)
    }
}
