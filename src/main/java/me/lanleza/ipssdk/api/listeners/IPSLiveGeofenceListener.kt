package me.lanleza.ipssdk.api.listeners

import androidx.annotation.Keep

/**
 * Provides live geofence event updates.
 */
@Keep
interface IPSLiveGeofenceListener {

    /**
     * Called when the user's live location enters the geofence area.
     */
    fun onEnterGeofence()

    /**
     * Called when the user's live location exits the geofence area.
     */
    fun onExitGeofence()
}
