package com.miroro.sparkdriver.data.model.trip

/**
 * The error descriptions the trip service answers a dropped trip with.
 */
enum class DropTrip {
    DRIVER_PIN_ALREADY_ENTERED
}
