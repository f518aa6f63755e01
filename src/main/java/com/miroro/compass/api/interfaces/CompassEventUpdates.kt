/*
 * Suspending entry point for events sent in by the calling app.
 */
package com.miroro.compass.api.interfaces

import com.miroro.compass.api.models.CompassEvent

interface CompassEventUpdates {
    suspend fun updateEvent(eventFromCallingApp: CompassEvent): Boolean
}
