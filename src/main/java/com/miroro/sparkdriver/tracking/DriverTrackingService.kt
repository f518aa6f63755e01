/*
 * Runs driver tracking as a sticky foreground service that sends fused location results to
 * TrackingLocationReceiver through a broadcast PendingIntent. Request intervals come from the
 * off-trip feature flag through DeviceLocationRepository, with high accuracy. onStartCommand
 * redoes initialization or the update request only while the matching flag is false, so repeated
 * starts do not register again once updates are active. forceForeground starts the service with
 * its notification and, if the system refuses, shows a notification asking the user to open the
 * app.
 */
package com.miroro.sparkdriver.tracking

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationRequest
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.util.LogMessagesUtil

/**
 * Service class to manage device tracking
 */
open class DriverTrackingService : BaseTrackingService() {

    companion object {
        /**
         * startLocationUpdates and stopLocationUpdates both build the PendingIntent with this
         * request code and the same target, so removal finds the registered intent.
         */
        const val TRACKING_REQUEST_CODE = 1235
    }

    override val foregroundNotificationString: String
        get() = context.getString(R.string.driver_location_service)

     override val notificationId: Int
        get() = 2

    override fun onCreate() {
        super.onCreate()
        LogMessagesUtil.printLog("DriverTrackingService", "AlwaysTrackingService Service onCreate for tracking")
        trackingServiceAnalyticsManager.onCreate()
    }

    override fun onDestroy() {
        trackingServiceAnalyticsManager.onDestroyLocationService()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogMessagesUtil.printLog("DriverTrackingService", "Tracking Service onStartCommand for tracking")
        trackingServiceAnalyticsManager.onStartCommand()

        // onCreate already sets initialized and only onDestroy clears it, so this is normally
        // skipped.
        if (!initialized)
            initializeLocationUpdate()

        // While permission is missing the flag stays false, so each later start command tries the
        // request again.
        if (!hasBroadcastInitialized) {
            trackingServiceAnalyticsManager.broadcastNotInitialized()
            LogMessagesUtil.printLog("DriverTrackingService", "Broadcast has not been initialized yet, doing it now for tracking")
            startLocationUpdates()
        }
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent.
        return START_STICKY
    }

    override fun createLocationRequest() {
        // With a flag of 20 seconds the interval is 20000 ms and the fastest interval is 10000 ms.
        // A value of 0 or less falls back to 30000 ms and 15000 ms.
        val offTripLocationFreqInSeconds: Long = featureFlagProvider.offTripLocationFreqInSeconds
        mLocationRequest.setInterval(deviceLocationRepository.offTripDriverLocationUpdateInterval(offTripLocationFreqInSeconds))
        mLocationRequest.setFastestInterval(deviceLocationRepository.offTripDriverFastestUpdateInterval(offTripLocationFreqInSeconds))
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    override fun initializeLocationUpdate() {
        LogMessagesUtil.printLog("DriverTrackingService", "initialize location update for tracking for tracking")
        super.initializeLocationUpdate()
        trackingServiceAnalyticsManager.startForeground()
    }

    @SuppressLint("MissingPermission")
    override fun startLocationUpdates() {
        // Without location permission nothing is registered and the flag is reset, which lets a
        // later onStartCommand retry.
        if (!permissionManager.hasLocationPermission()) {
            LogMessagesUtil.printLog("DriverTrackingService",  "Location service is disabled for tracking")
            hasBroadcastInitialized = false
            trackingServiceAnalyticsManager.locationPermissionNotEnabled()
            return
        }
        LogMessagesUtil.printLog("DriverTrackingService", "Location service is enabled for tracking")
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationPendingIntent())
        // The flag is set as soon as the request is issued, without waiting for the returned task.
        hasBroadcastInitialized = true
        trackingServiceAnalyticsManager.initializeLocationUpdate()
    }

    /**
     * The extra stores TRACKING_REQUEST_CODE under the shared LOCATION_REQUEST key so the receiver
     * can tell which request produced the broadcast.
     */
    override fun locationPendingIntent(): PendingIntent {
        LogMessagesUtil.printLog("DriverTrackingService", "getLocationPendingIntent for tracking")
        // FLAG_UPDATE_CURRENT reuses any PendingIntent with the same request code and target.
        // FLAG_MUTABLE lets the fused provider add the location result extras, and from API 31 a
        // mutability flag is required.
        return PendingIntent.getBroadcast(applicationContext, TRACKING_REQUEST_CODE,
                Intent(this, TrackingLocationReceiver::class.java).also { intent ->
                    intent.putExtra(BaseTrackingService.LOCATION_REQUEST, TRACKING_REQUEST_CODE)
                }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    override fun stopLocationUpdates() {
        // A newly built PendingIntent with the same request code, target and flags matches the
        // registered one, so no reference needs to be kept.
        mFusedLocationClient.removeLocationUpdates(locationPendingIntent())
    }

    /**
     * startForegroundService can throw when the app may not start a foreground service from the
     * background. The catch then records the error in analytics, shows a high-importance
     * launch-app notification and logs the exception, leaving the service out of the foreground.
     */
    override fun forceForeground() {
        try {
            ContextCompat.startForegroundService(this, Intent(this, DriverTrackingService::class.java))
            initializeLocationUpdate()
            showForegroundNotification()
        } catch (e: Exception) {
            /* Start tracking service not allowed outside when app in background. */
            trackingServiceAnalyticsManager.logForegroundServiceError("DriverTrackingService")
            showLaunchAppNotification()
            LogMessagesUtil.printErrorLog("DriverTrackingService", e,"Error in start foreground service")
        }
    }

    private fun showLaunchAppNotification() {
        appNotificationManager
            .showLaunchAppNotification(NotificationManager.IMPORTANCE_HIGH, R.string.location_error_notification_text,
                launchAppNotificationId
            )
    }

    override fun localBinder(): IBinder {
        return LocalBinder()
    }

    /**
     * Gives clients bound in the same process direct access to the service instance.
     */
    inner class LocalBinder : Binder() {
        internal val service: DriverTrackingService
            get() = this@DriverTrackingService
    }

}
