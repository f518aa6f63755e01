/*
 * Forwards each received broadcast to one shared listener as a location-availability flag, which
 * it reads from AppLocationManager.
 */
package com.miroro.sparkdriver.tracking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LocationReceiver(
    private val appLocationManager: AppLocationManager
) : BroadcastReceiver() {

    companion object {
        /**
         * This is static, so every instance shares it; while it is null, each broadcast is
         * ignored.
         */
        var locationReceiverListener: LocationReceiverListener? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        locationReceiverListener?.onLocationAvailabilityChanged(appLocationManager.isLocationSettingsAvailable())
    }

    interface LocationReceiverListener {
        fun onLocationAvailabilityChanged(isAvailable: Boolean)
    }
}
