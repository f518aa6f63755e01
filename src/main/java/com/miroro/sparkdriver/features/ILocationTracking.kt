package com.miroro.sparkdriver.features

/**
 * A screen that can stop the driver's location tracking, as on logging out.
 */
interface ILocationTracking {
    fun stopLocationTracking()
}
