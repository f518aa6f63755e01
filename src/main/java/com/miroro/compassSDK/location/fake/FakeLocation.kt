/*
 * Builds GPS-provider Location objects from optional values and injects them into a
 * FusedLocationProviderClient as mock locations. mockStoreLocation looks up a store's geo-location
 * through StoreLocator, wraps its latitude, longitude and altitude in a GPSLocation, and passes it
 * to fakeGPSLocationInformation. That method turns on mock mode, builds the Location and sets it
 * on the client. A SecurityException from either step yields null. A store with no site data or no
 * geo-location also yields null, and in that case no mock is set at all.
 */
package com.miroro.compassSDK.location.fake

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.google.android.gms.location.FusedLocationProviderClient
import com.miroro.compassSDK.storeLocation.StoreLocator

object FakeLocation {
    const val TAG = "FakeGPSLocation"

    /**
     * Sets a mock location on the given client
     * - uses [gpsLocation] to pass along given information
     * - values that are not provided fall back to those of an empty gps [Location]
     * - returns the mocked [Location], or null if mocking is not permitted
     */
    fun fakeGPSLocationInformation(
        locationProviderClient: FusedLocationProviderClient,
        gpsLocation: GPSLocation? = null,
        elapsedRealTimeNanos: Long? = null,
        time: Long? = null
    ): Location? {
        var fakeLocation: Location?

        try {
            locationProviderClient.setMockMode(true)
            val existingLocation: Location = Location(LocationManager.GPS_PROVIDER)

            fakeLocation = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = gpsLocation?.latitude ?: existingLocation.latitude
                longitude = gpsLocation?.longitude ?: existingLocation.longitude
                altitude = gpsLocation?.altitude ?: existingLocation.altitude
                // Both time fields default to the clock values at call time, so each call without
                // them gets a fresh timestamp. For example, passing only gpsLocation gives the
                // current wall-clock millis and elapsed-realtime nanos.
                this.time = time ?: System.currentTimeMillis()
                accuracy = gpsLocation?.accuracy?.toFloat() ?: existingLocation.accuracy
                elapsedRealtimeNanos = elapsedRealTimeNanos ?: SystemClock.elapsedRealtimeNanos()
                bearing = gpsLocation?.bearing?.toFloat() ?: existingLocation.bearing
                bearingAccuracyDegrees =
                    gpsLocation?.bearingAccuracyDegrees?.toFloat() ?: existingLocation.bearingAccuracyDegrees
                verticalAccuracyMeters =
                    gpsLocation?.verticalAccuracyMeters?.toFloat() ?: existingLocation.verticalAccuracyMeters
                speedAccuracyMetersPerSecond =
                    gpsLocation?.speedAccuracyMetersPerSecond?.toFloat() ?: existingLocation.speedAccuracyMetersPerSecond
            }
            // setMockLocation requires mock mode to be on, which is why setMockMode(true) is
            // called first.
            locationProviderClient.setMockLocation(fakeLocation)
        } catch (e: SecurityException) {
            // mock locations are not permitted for this app
            fakeLocation = null
        }
        return fakeLocation
    }



    fun mockStoreLocation( fusedLocationClient: FusedLocationProviderClient,countryCode:String = "US", store:Int): Location? {
        val siteData  = StoreLocator.getSiteData(
            countryCode,
            store,
            "",
            "0000_Mock")

        // If siteData or its geoLocation is null, this stays null. The let below then skips
        // fakeGPSLocationInformation, and the method returns null.
        var storeLocation= siteData?.geoLocation?.let { location ->
            GPSLocation(
                location.latitude, location.longitude,
                location.altitude, 1.0
            )
        }
        // A failed mock injection comes back here as null rather than an exception, so callers
        // cannot tell it apart from a store that was not found.
        val mockLocation = storeLocation?.let { location ->
            FakeLocation.fakeGPSLocationInformation(
                fusedLocationClient,
                location
            )
        }
        return mockLocation
    }
}
