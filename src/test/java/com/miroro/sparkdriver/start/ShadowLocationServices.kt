package com.miroro.sparkdriver.start

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Tests only: stands for the location services of Google Play services (not on the test JVM). The
 * fused location client is StandInFusedLocationClient, fed by Robolectric's LocationManager; the
 * settings client checks the location settings against that LocationManager.
 */
@Implements(value = LocationServices::class, isInAndroidSdk = false)
class ShadowLocationServices {

    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            StandInFusedLocationClient(context.applicationContext)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
            StandInFusedLocationClient(activity.applicationContext)

        @JvmStatic
        @Implementation
        fun getSettingsClient(context: Context): SettingsClient = StandInSettingsClient(context.applicationContext)

        @JvmStatic
        @Implementation
        fun getSettingsClient(activity: Activity): SettingsClient = StandInSettingsClient(activity.applicationContext)
    }

    /**
     * The settings check passes while the device's location is on; with it off the settings can't
     * be changed from here (no resolution dialog on this host).
     */
    private class StandInSettingsClient(private val context: Context) : SettingsClient {
        override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
            val manager = context.getSystemService(LocationManager::class.java)
            if (!LocationManagerCompat.isLocationEnabled(manager)) {
                return Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
            }
            val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            return Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS,
                LocationSettingsStates(gps, network, false, true, true, false))))
        }

        override fun getApiKey() = StandInFusedLocationClient.apiKey()
    }
}
