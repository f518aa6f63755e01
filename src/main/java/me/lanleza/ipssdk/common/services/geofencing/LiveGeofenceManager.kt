/*
 * Declares the internal, DI-provided manager of per-building live-geofence listeners, plus the
 * list of building ids reported inside.
 */
package me.lanleza.ipssdk.common.services.geofencing

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.api.listeners.IPSLiveGeofenceListener

internal interface LiveGeofenceManager : DiProvidable {

    val buildingIdsInside: List<String>

    fun addListener(buildingId: String, listener: IPSLiveGeofenceListener)
    fun removeListener(buildingId: String, listener: IPSLiveGeofenceListener)
    fun clearListeners()
}
