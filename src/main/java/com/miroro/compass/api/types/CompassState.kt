package com.miroro.compass.api.types

/**
 * Compass states help keep track of where we are in the program.
 */
enum class CompassState(var state: Int) {
    /**
     * state is settable, and a change is seen by every user of this constant.
     */
    POSITION_LOCKED(0),

    POSITION_NEEDED(1),

    CALIBRATION_NEEDED(2),

    IDLE(3)
}
