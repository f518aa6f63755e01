/*
 * Runs location tracking for the current trip as a service built on BaseTrackingService. Location
 * fixes are requested from the fused client at high accuracy and delivered as broadcasts to
 * TrackingLocationReceiver through a PendingIntent tagged with TRIP_REQUEST_CODE. onStartCommand
 * first initializes location updates if needed, then requests them if the broadcast flag is unset.
 * Lifecycle steps are reported to analytics along with the current trip.
 */
package com.miroro.sparkdriver.tracking

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationRequest
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.util.LogMessagesUtil

open class TripTrackingService : BaseTrackingService() {
    /**
     * This is read from the repository on every access, so each analytics call gets the trip at
     * that moment, which may be null.
     */
    private val currentTrip: Trip?
            get() = tripRepository.currentTrip

    companion object {
        /**
         * This serves as both the PendingIntent request code and the LOCATION_REQUEST extra, so
         * start and stop resolve the same broadcast PendingIntent.
         */
        const val TRIP_REQUEST_CODE = 1234
    }

    inner class LocalBinder : Binder() {
        internal fun getService(): TripTrackingService = this@TripTrackingService
    }

    override fun localBinder(): IBinder {
        return LocalBinder()
    }

    override val foregroundNotificationString: String
        get() = context.getString(R.string.trip_location_service)

    override val notificationId: Int
        get() = 1

    override fun createLocationRequest() {
        // The feature-flag frequency is passed to deviceLocationRepository to derive both the
        // normal and the fastest interval.
        with (featureFlagProvider.onTripLocationFreqInSeconds) {
            mLocationRequest.apply {
                setInterval(deviceLocationRepository.onTripLocationUpdateInterval(this@with))
                setFastestInterval(deviceLocationRepository.onTripDriverFastestUpdateInterval(this@with))
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        LogMessagesUtil.printLog("TripTrackingService", "TripTracking Service onCreate")
        trackingServiceAnalyticsManager.onCreate(currentTrip)
    }
    override fun onDestroy() {
        trackingServiceAnalyticsManager.onDestroyLocationService(currentTrip)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        LogMessagesUtil.printLog("TripTrackingService", "Tracking Service onStartCommand for trip")

        trackingServiceAnalyticsManager.onStartCommand(currentTrip)

        // The two flags keep repeated start commands from redoing setup, but a start without
        // permission leaves hasBroadcastInitialized false, so the next start command retries the
        // request.
        if (!initialized) {
            initializeLocationUpdate()
        }

        if (!hasBroadcastInitialized) {
            trackingServiceAnalyticsManager.broadcastNotInitialized(currentTrip)
            LogMessagesUtil.printLog("TripTrackingService", "Broadcast has not been initialized yet, doing it now for trip")
            startLocationUpdates()
        }

        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again, possibly with a null intent.
        return Service.START_STICKY
    }

    override fun forceForeground() {
        try {
            // Any exception from starting the service, initializing updates or showing the
            // notification is caught. It is logged to analytics and the error log, and a
            // high-importance notification asking the user to open the app is shown.
            ContextCompat.startForegroundService(this, Intent(this, TripTrackingService::class.java))

            initializeLocationUpdate()
            showForegroundNotification()
        }catch (ex: Exception) {
            trackingServiceAnalyticsManager.logForegroundServiceError("TripTrackingService")
            showLaunchAppNotification()
            LogMessagesUtil.printErrorLog("TripTrackingService", ex, "Error in start foreground service")
        }
    }

    override fun initializeLocationUpdate() {
        LogMessagesUtil.printLog("TripTrackingService", "initialize location update for trip")
        super.initializeLocationUpdate()
        trackingServiceAnalyticsManager.startForeground(currentTrip)
    }

    /**
     * Request location updates and initialize hasBroadcastInitialized
     */
    @SuppressLint("MissingPermission")
    override fun startLocationUpdates() {
        // Without permission, no request is made and the flag is reset, so a later onStartCommand
        // tries again.
        if (!permissionManager.hasLocationPermission()) {
            LogMessagesUtil.printLog("TripTrackingService", "Location service is disabled for trip")
            hasBroadcastInitialized = false
            trackingServiceAnalyticsManager.locationPermissionNotEnabled(currentTrip)
            return
        }
        LogMessagesUtil.printLog("TripTrackingService", "Location service is enabled for trip")
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationPendingIntent())
        hasBroadcastInitialized = true
        trackingServiceAnalyticsManager.initializeLocationUpdate(currentTrip)
    }

    override fun stopLocationUpdates() {
        // This removal works because locationPendingIntent rebuilds an equal PendingIntent with
        // the same receiver and request code.
        mFusedLocationClient.removeLocationUpdates(locationPendingIntent())
    }

    override fun locationPendingIntent(): PendingIntent {
        LogMessagesUtil.printLog("TripTrackingService", "getLocationPendingIntent")
        return Intent(this, TrackingLocationReceiver::class.java).run {
            putExtra(BaseTrackingService.LOCATION_REQUEST, TRIP_REQUEST_CODE)
            // FLAG_UPDATE_CURRENT reuses any earlier PendingIntent with this request code and updates its extras.
            // FLAG_MUTABLE lets the location client add the result to the intent.
            PendingIntent.getBroadcast(applicationContext, TRIP_REQUEST_CODE,
                    this, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        }
    }

    private fun showLaunchAppNotification() {
        appNotificationManager.showLaunchAppNotification(NotificationManager.IMPORTANCE_HIGH, R.string.location_error_notification_text,
            launchAppNotificationId)
    }
}
