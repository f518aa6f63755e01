package me.lanleza.internal.services.systemStateManager

/** A change the positioning engine reports in the system's state. */
sealed class EngineEvent {
    data class IsPositionLockedChanged(val isPositionLocked: Boolean) : EngineEvent()
    data class IsCalibrationNeededChanged(val isCalibrationNeeded: Boolean) : EngineEvent()
}
