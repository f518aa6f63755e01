/*
 * Keeps two engine-reported flags as state flows; onEngineEvent writes the flow matching the
 * event, and callers read the read-only views.
 */
package me.lanleza.internal.services.systemStateManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.android.appState.AppStateProvider
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.elog.ELog

private const val TAG = "SystemStateManager"

/** Holds whether the position is locked and whether calibration is needed; each change is logged. */
internal class SystemStateManagerImpl(
    private val appStateProvider: AppStateProvider,
    private val elog: ELog,
    private val coroutineContextProvider: CoroutineContextProvider,
) : SystemStateManager {
    /**
     * Both flags start false until the engine reports.
     */
    private val positionLocked = MutableStateFlow(false)
    override val isPositionLocked: StateFlow<Boolean> get() = positionLocked

    private val calibrationNeeded = MutableStateFlow(false)
    override val isCalibrationNeeded: StateFlow<Boolean> get() = calibrationNeeded

    override fun onEngineEvent(event: EngineEvent) {
        // Each event kind selects only its own flow; IsCalibrationNeededChanged(true) never
        // touches positionLocked.
        val (state, value) = when (event) {
            is EngineEvent.IsPositionLockedChanged -> positionLocked to event.isPositionLocked
            is EngineEvent.IsCalibrationNeededChanged -> calibrationNeeded to event.isCalibrationNeeded
        }
        // Logs only a real change, so a repeated event writes the same value, logs nothing, and
        // StateFlow's equality check emits nothing new.
        if (state.value != value) elog.d(TAG, "system state changed", mapOf("event" to event.toString()))
        state.value = value
    }
}
