package me.lanleza.internal.services.systemStateManager

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable

/** The system's state as the engine last reported it. */
interface SystemStateProvider : DiProvidable {
    val isPositionLocked: StateFlow<Boolean>
    val isCalibrationNeeded: StateFlow<Boolean>
}

/** Keeps the system's state from the engine's events. */
interface SystemStateManager : SystemStateProvider {
    fun onEngineEvent(event: EngineEvent)
}
