/*
 * Reads test-only switches from generated BuildConfig constants on every property access,
 * converting the waypoint removal distance to Double.
 */
package com.miroro.compassSDK.config

import com.miroro.compassSDK.BuildConfig

object ConfigRetriever {

    val testForegroundNotification: Boolean
        get() = BuildConfig.TEST_FOREGROUND_NOTIFICATION

    val testWaypointRemovalDistance: Double
        get() = BuildConfig.TEST_WAYPOINT_REMOVAL_DISTANCE.toDouble()

    val testPositionLockThresholdEnabled: Boolean
        get() = BuildConfig.TEST_POSITION_LOCK_THRESHOLD_ENABLED
}
