package com.miroro.compassSDK.pin

import com.miroro.compass.api.listener.interfaces.CompassError

/**
 * Errors reported on a single pin: an aisle input that is not zone letters, aisle digits and
 * section digits, or a long press that landed outside the map.
 */
enum class PinsErrors(override val code: Int, override val message: String) : CompassError {
    INVALID_AISLE_INPUT(2, "Invalid aisle input"),
    LONG_PRESS_OFF_MAP(4, "Long press is off the map")
}
