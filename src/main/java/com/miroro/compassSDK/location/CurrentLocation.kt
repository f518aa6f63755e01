/*
 * Gets one high-accuracy fix from the fused location client, waiting for it through
 * AwaitableTask.waitForResult. When mocking is on, because of the build flag or
 * FeatureProvider.mockUser, it first pushes the current store's position as a mock location. The
 * store id comes from PositionHolder and falls back to the build's test store. A one-shot
 * LocationCallback completes a TaskCompletionSource with the first location. Updates are removed
 * in the finally block even if the wait throws. A null result starts a fresh recursive request,
 * and results from a successful task are posted to GpsLocationData.location.
 */
package com.miroro.compassSDK.location

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.TaskCompletionSource
import com.lanleza.data.GpsLocationData
import com.lanleza.data.PositionHolder
import com.miroro.compassSDK.BuildConfig
import com.miroro.compassSDK.features.FeatureProvider
import com.miroro.compassSDK.location.fake.FakeLocation
import com.miroro.compassSDK.tasks.AwaitableTask
import kotlin.coroutines.Continuation

object CurrentLocation {
    val TAG = "CurrentLocation"

    suspend fun getCurrentLocation(
        fusedLocationClient: FusedLocationProviderClient,
        completionSource :TaskCompletionSource<Location>? =null,
        continuationFun: ((Continuation<Location>) -> Unit)? = null

    ):Location? {

        val request = LocationRequest.create() //standard GMS LocationRequest
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        if (BuildConfig.TEST_LOCATION_MOCK || FeatureProvider.mockUser) {
           FakeLocation.mockStoreLocation(fusedLocationClient, store = PositionHolder.getState().storeId ?: BuildConfig.TEST_LOCATION_MOCK_STORE)
        }

        // When the caller passes a completion source, its task is the one completed and awaited
        // here.
        val t : TaskCompletionSource<Location> = completionSource?: TaskCompletionSource()
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult != null) {
                    if (locationResult.getLocations().size > 0) {
                        // trySetResult is ignored once the task has completed, so only the first
                        // location of the first delivered batch counts.
                        t.trySetResult(locationResult.locations[0])
                    } else {
                        // Complete with null if no locations are available
                        t.trySetResult(null)
                    }
                }
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            }
        }
        fusedLocationClient.requestLocationUpdates(request, callback, Looper.getMainLooper()) //delivers results to this callback on the main thread

        try {
            AwaitableTask.waitForResult(t.task, function = continuationFun)
        } finally {
            fusedLocationClient.removeLocationUpdates(callback)
        }

        var existingLocation = t.task.result
        if (existingLocation == null){
            // The retry passes neither completionSource nor continuationFun, so each retry uses a
            // new source. This repeats until some call gets a non-null location.
            existingLocation = getCurrentLocation(fusedLocationClient)
        }

        // A task completed through trySetResult counts as successful even when its result was
        // null.
        if (t.task.isSuccessful){ GpsLocationData.location.postValue(existingLocation)}
        return existingLocation
    }


}
