/*
 * Keeps live geofence listeners per building id in a locked map and reads the buildings inside
 * from the stabilizer's stable geofence state.
 */
package me.lanleza.ipssdk.common.services.geofencing

import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.ipssdk.api.listeners.IPSLiveGeofenceListener
import me.lanleza.ipssdk.base.di.getDi

/** Keeps the live geofence listeners per building; the buildings inside come from the stabilized statuses. */
internal class LiveGeofenceManagerImpl : LiveGeofenceManager {
    private val stabilizer by getDi().inject<LiveGeofenceStabilizer>()
    private val listeners = mutableMapOf<String, MutableSet<IPSLiveGeofenceListener>>()

    /**
     * Takes the stabilizer's current map, keeps only Inside statuses and returns their building
     * ids.
     */
    override val buildingIdsInside: List<String>
        get() = stabilizer.stableGeofences.value.filterValues { it is BuildingGeofenceStatus.Inside }.keys.map { it.id }

    override fun addListener(buildingId: String, listener: IPSLiveGeofenceListener) = synchronized(listeners) {
        // The set is created with a building's first listener; adding the same listener again
        // leaves one entry.
        listeners.getOrPut(buildingId) { mutableSetOf() }.add(listener)
        Unit
    }

    override fun removeListener(buildingId: String, listener: IPSLiveGeofenceListener) = synchronized(listeners) {
        // Removing from an unknown building does nothing; an emptied set stays in the map.
        listeners[buildingId]?.remove(listener)
        Unit
    }

    override fun clearListeners() = synchronized(listeners) { listeners.clear() }
}
