package com.miroro.sparkdriver.tracking

import android.content.SharedPreferences
import android.location.Location
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.sharedprefs.SharedPreferencesRepository

/**
 * Repository for device's current location.
 */
open class DeviceLocationRepository(sharedPreferences: SharedPreferences) : SharedPreferencesRepository(sharedPreferences) {

    /**
     * Stores the provided device location into shared preferences.
     * @param location Device's current location.
     */
    fun storeLocationInfo(location: Location) {
        with(mSharedPreferences.edit()) {
            // SharedPreferences has no double type, so coordinates are stored as raw IEEE 754 bits
            // and must be read back with Double.fromBits.
            putLong(PREFS_KEY_DEVICE_LOCATION_LONGITUDE, location.longitude.toRawBits())
            putLong(PREFS_KEY_DEVICE_LOCATION_LATITUDE, location.latitude.toRawBits())
            // Accuracy is a Float widened to Double before encoding, so decoding needs
            // Double.fromBits(...).toFloat(), not Float.fromBits.
            putLong(PREFS_KEY_DEVICE_LOCATION_ACCURACY, location.accuracy.toDouble().toRawBits())
            // apply() updates memory at once and writes to disk in the background, without
            // reporting failure.
            apply()
        }
    }

    /**
     * Method to clear saved location data
     */
    fun clearLocationData() {
        with(mSharedPreferences.edit()) {
            // clear() drops every key in this preferences file, not only the three location keys.
            clear()
            apply()
        }
    }

    /**
     * Get the offTripLocationUpdateInterval for driver service from received frequency in seconds
     * or return default 30 seconds offTripLocationUpdateInterval.
     * @param offTripLocationFreqInSeconds Number of seconds to set for off-trip location update interval
     * @return Off-Trip Location Update Interval
     */
    fun offTripDriverLocationUpdateInterval(offTripLocationFreqInSeconds: Long): Long {
        // Converts seconds to milliseconds, so 45 gives 45000. Zero or negative falls back to
        // 30000 (30 s).
        return if (offTripLocationFreqInSeconds > 0L) (offTripLocationFreqInSeconds * 1000)
        else 30000L
    }

    /**
     * Get the offTripDriverFastestUpdateInterval for driver service from off trip location update interval.
     * @return Off-Trip Driver Fastest Update Interval
     */
    fun offTripDriverFastestUpdateInterval(offTripLocationFreqInSeconds: Long): Long {
        // Half the regular interval, using integer division: 45 s gives 22500, the default gives
        // 15000, and 1 s gives 500.
        return offTripDriverLocationUpdateInterval(offTripLocationFreqInSeconds) / 2
    }

    /**
     * Get the onTripDriverLocationUpdateInterval for driver service from received frequency in seconds
     * or return default 30 seconds onTripLocationUpdateInterval.
     * @param onTripLocationFreqInSeconds Number of seconds to set for on-trip location update interval
     * @return On-Trip Location Update Interval
     */
    fun onTripLocationUpdateInterval(onTripLocationFreqInSeconds: Long): Long {
        return if (onTripLocationFreqInSeconds > 0L) (onTripLocationFreqInSeconds * 1000)
        else 30000L
    }

    /**
     * Get the onTripDriverLocationFastestUpdateInterval for driver service from on trip location update interval
     * @param onTripLocationFreqInSeconds Number of seconds to set for on-trip location update interval
     * @return On-Trip Driver Fastest Update Interval
     */
    fun onTripDriverFastestUpdateInterval(onTripLocationFreqInSeconds: Long): Long {
        // Same halving as the off-trip value, so 20 s gives 10000 ms.
        return onTripLocationUpdateInterval(onTripLocationFreqInSeconds) / 2
    }

    /**
     * Get the distance in meters between two lat/long points.
     * @param startPoint Location representing the lat/long of the starting point
     * @param endPoint Location representing the lat/long of the ending point
     * @return distance in meters
     */
    open fun distanceInMeters(startPoint: LocationDetails, endPoint: LocationDetails): Float {
        // distanceBetween writes the distance in meters to index 0 and the initial and final
        // bearings to indexes 1 and 2.
        val results = FloatArray(3)
        Location.distanceBetween(
                startPoint.latitude,
                startPoint.longitude,
                endPoint.latitude,
                endPoint.longitude,
                results
        )
        return results[0]
    }

    companion object {
        const val PREFS_DEVICE_LOCATION = "com.miroro.sparkdriver.DEVICE_LOCATION"

        const val PREFS_KEY_DEVICE_LOCATION_LATITUDE = "com.miroro.sparkdriver.KEY_DEVICE_LOCATION_LATITUDE"
        const val PREFS_KEY_DEVICE_LOCATION_LONGITUDE = "com.miroro.sparkdriver.KEY_DEVICE_LOCATION_LONGITUDE"
        const val PREFS_KEY_DEVICE_LOCATION_ACCURACY = "com.miroro.sparkdriver.KEY_DEVICE_LOCATION_ACCURACY"
    }
}
