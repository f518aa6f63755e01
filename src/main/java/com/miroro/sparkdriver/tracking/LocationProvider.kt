/*
 * Wraps FusedLocationProviderClient in RxJava Singles for one-shot location reads.
 * getLastKnownLocation emits the cached location, or an error when it is null or the task fails.
 * fetchLocation requests high-accuracy updates with the constructor's intervals and ends on the
 * first fix, a loss of availability or a failed request, removing its callback in each case. The
 * callback sits in a field that each fetch overwrites, and stopLocationUpdate reads it, so
 * stopLocationUpdate needs a fetchLocation subscription first.
 */
package com.miroro.sparkdriver.tracking

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnFailureListener
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Single
import io.reactivex.SingleEmitter

@SuppressLint("MissingPermission")
class LocationProvider (
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val updateInterval: Long,
    private val fastestUpdateInterval: Long
) {
    /**
     * Reading this before any fetchLocation subscription throws
     * UninitializedPropertyAccessException. After several fetches it holds only the latest
     * callback.
     */
    private lateinit var locationCallback: LocationCallback

    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(): Single<Location> {
        // The task runs once per subscription. Its listeners, registered without an executor, run
        // on the main thread.
        return Single.create { emitter ->
            fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    emitter.onSuccess(location)
                } else {
                    // A successful task can still yield null, for example when no location has
                    // been recorded yet. That case becomes LastKnownLocationNullException.
                    this.emitErrorForNullLocation(emitter)
                }
            }.addOnFailureListener { exception ->
                LogMessagesUtil.printErrorLog("LocationProvider", exception, "Error on getting last know location")
                emitter.onError(DeviceLocationException.UnknownPlayServiceErrorException(exception))
            }
        }
    }

    fun fetchLocation(): Single<Location> {
        // Nothing is requested until subscribe, and each subscription registers its own request
        // and callback.
        return Single.create { emitter ->
            val locationRequest = LocationRequest.create()
            locationRequest.interval = updateInterval
            locationRequest.fastestInterval = fastestUpdateInterval
            @Suppress("DEPRECATION")
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            locationCallback = createEmitterLocationCallback(emitter)
            val errorListener = createOnFailureListener(emitter)

            // Only failure of the request task is handled here. Success arrives later through the
            // callback.
            fusedLocationProviderClient
                .requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
                .addOnFailureListener(errorListener)
        }
    }

    fun stopLocationUpdate() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        LogMessagesUtil.printLog("LocationProvider", "removeLocationUpdates")
    }

    private fun emitErrorForNullLocation(emitter: SingleEmitter<Location>) {
        val exception = Exception("Null Location")
        LogMessagesUtil.printErrorLog("LocationProvider", exception, "Got success but location is null")
        emitter.onError(DeviceLocationException.LastKnownLocationNullException(exception))
    }

    fun createEmitterLocationCallback(emitter: SingleEmitter<Location>): LocationCallback =
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Results with a null lastLocation are ignored, and the request stays active until
                // a fix or an availability loss arrives.
                locationResult.lastLocation?.let { location ->
                    emitter.onSuccess(location)
                    // Removing the callback after the first fix makes this a one-shot read. Any
                    // later result would reach an emitter that has already completed.
                    fusedLocationProviderClient.removeLocationUpdates(this)
                }
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                // Only an unavailable report acts: it removes the callback and ends the Single
                // with LocationProviderDisabledException.
                if (!locationAvailability.isLocationAvailable) {
                    LogMessagesUtil.printErrorLog("LocationProvider", "ERROR ->  Location service disabled")
                    fusedLocationProviderClient.removeLocationUpdates(this)
                    emitter.onError(DeviceLocationException.LocationProviderDisabledException)
                }
            }
        }

    fun createOnFailureListener(emitter: SingleEmitter<Location>): OnFailureListener =
        OnFailureListener { exception ->
            LogMessagesUtil.printErrorLog("LocationProvider", exception, "Failed to fetch location from location request update.")
            // Removes whatever the field holds, which is this fetch's callback unless a later
            // fetch has replaced it.
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
            emitter.onError(DeviceLocationException.UnknownPlayServiceErrorException(exception))
        }

}
