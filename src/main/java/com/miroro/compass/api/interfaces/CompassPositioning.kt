package com.miroro.compass.api.interfaces

interface CompassPositioning {
    /** Returns whether we are currently positioning a user */
    val isPositioning: Boolean

    /**
     * Start and stop both suspend, so call them from a coroutine.
     */
    suspend fun startPositioning()
    suspend fun stopPositioning()
}
