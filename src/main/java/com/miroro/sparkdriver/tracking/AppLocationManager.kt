/*
 * Provides the device location as an RxJava Single after checking preconditions.
 * retrieveLastLocation checks Play services availability, then whether location is enabled, then
 * the location permission. Each failure is reported to LocationAnalyticsManager and returned as a
 * DeviceLocationException. Only after all three pass does it create a provider and request a fix.
 * fetchLastLocation and fetchLastLocationDetails run that work on the io scheduler.
 * checkLocationService and isLocationSettingsAvailable are separate settings checks that callers
 * invoke themselves.
 */
package com.miroro.sparkdriver.tracking

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.miroro.sparkdriver.analytics.LocationAnalyticsManager
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.util.Schedulers
import io.reactivex.Single

class AppLocationManager(
    private val context: Context,
    private val locationProviderFactory: LocationProviderFactory,
    private val permissionManager: PermissionManager,
    private val locationAnalyticsManager: LocationAnalyticsManager,
    private val locationManager: LocationManager? = null, // TODO: make this non-nullable
    private val schedulers: Schedulers
) {

    /**
     * Both flags are overwritten on each call to isLocationSettingsAvailable and hold the result
     * of the latest call.
     */
    private var isGpsEnabled = false
    private var isNetworkEnabled = false

    private fun isLocationServiceEnabled(): Boolean {
        // With no LocationManager injected, this reports disabled, so retrieveLastLocation fails
        // with LocationProviderDisabledException.
        return locationManager?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false
    }

    private fun isPlayServiceAvailable(): Boolean {
        val gApi = GoogleApiAvailability.getInstance()
        val playServiceResult: Int = gApi.isGooglePlayServicesAvailable(context)
        // Any other status counts as unavailable, including statuses the user could resolve by
        // updating Play services.
        return playServiceResult == ConnectionResult.SUCCESS
    }

    /**
     * Asks Play services whether the current settings satisfy a high accuracy request. Results
     * reach the listeners asynchronously, and setAlwaysShow(true) requests the settings dialog
     * whenever a change is needed.
     */
    fun checkLocationService(onCompleteListener: OnSuccessListener<LocationSettingsResponse>, onFailureListener: OnFailureListener) {
        val request = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(request)
                .setAlwaysShow(true)
        LocationServices.getSettingsClient(context)
                .checkLocationSettings(builder.build())
                .addOnFailureListener(onFailureListener)
                .addOnSuccessListener(onCompleteListener)
    }


    fun fetchLastLocation(): Single<Location> {
        // The checks in retrieveLastLocation run on the caller's thread when this is called; the
        // subscription moves to io, and so does what follows the fix, which Play services hands
        // over on the main thread (the callers go on to the server and the database).
        return retrieveLastLocation()
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.io)
    }

    /**
     * Runs on io, because fetchLastLocation already observes on that scheduler.
     */
    fun fetchLastLocationDetails(): Single<LocationDetails> {
        return fetchLastLocation().map {
            LocationDetails(it.latitude, it.longitude)
        }
    }


    fun hasRequiredPermissions(): Boolean {
        return permissionManager.hasLocationPermission()
    }

    fun isLocationSettingsAvailable(): Boolean {
        // Returns false when there is no LocationManager. Either provider is enough: with GPS off
        // and network on, the result is true.
        locationManager?.let {
            isGpsEnabled = it.isProviderEnabled(LocationManager.GPS_PROVIDER)
            isNetworkEnabled = it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (isGpsEnabled || isNetworkEnabled) {
                return true
            }
        }
        return false
    }

    fun retrieveLastLocation(): Single<Location> {
        // Each check runs, and each analytics event is logged, when this method is called rather
        // than on subscribe. Failures come back as Single.error instead of being thrown, so they
        // reach the subscriber.
        if (!isPlayServiceAvailable()) {
            locationAnalyticsManager.playServiceNotAvailable()
            return Single.error(DeviceLocationException.PlayServicesNotAvailableException)
        }

        if (!isLocationServiceEnabled()) {
            locationAnalyticsManager.locationProviderDisabled()
            return Single.error(DeviceLocationException.LocationProviderDisabledException)
        }

        if (!hasRequiredPermissions()) {
            locationAnalyticsManager.locationPermissionMissing()
            return Single.error(DeviceLocationException.LocationPermissionMissingException)
        }

        // A new provider is created for each call. The getLastKnownLocation Single is built
        // eagerly but subscribed only if fetchLocation errors, so doOnError sees only the
        // fallback's failure. doFinally stops updates after success, error or dispose.
        val locationFrameProvider = locationProviderFactory.create()

        // Fall back to the last known location when fetching the current one fails
        return locationFrameProvider.fetchLocation()
                .onErrorResumeNext(locationFrameProvider.getLastKnownLocation())
                .doOnError { locationAnalyticsManager.retrieveLocationError(it) }
                .doFinally { locationFrameProvider.stopLocationUpdate() }
    }
}
