/*
 * Kinds of floor transition, each tied to a fixed integer value from 0 to 3.
 */
package com.miroro.compassSDK.types

enum class FloorTransitionTypes(val value: Int) {
    STAIRS(value = 0),
    ELEVATOR(value = 1),
    ESCALATOR(value = 2),
    RAMP(value = 3),
}
