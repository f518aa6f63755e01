/*
 * Reports whether location services are switched on for the device. It asks the system
 * LocationManager through LocationManagerCompat, which handles the check across Android API
 * levels.
 */
package com.miroro.compassSDK.location

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

object LocationCheck {

    const val TAG = "LocationCheck"

    /**
     * @returns true if location is enabled on the device
     */
     fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

         return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
