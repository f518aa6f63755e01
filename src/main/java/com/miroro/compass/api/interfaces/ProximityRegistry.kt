/*
 * Attaches a list of callbacks to one proximity trigger ID.
 */
package com.miroro.compass.api.interfaces

import com.miroro.compass.api.models.ProximityCallback

interface ProximityRegistry {
    fun registerForProximityEvents(proximityTriggerId: String, callbacks: List<ProximityCallback>)
}
