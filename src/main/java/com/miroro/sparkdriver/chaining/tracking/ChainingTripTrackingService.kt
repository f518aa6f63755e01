package com.miroro.sparkdriver.chaining.tracking

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.tracking.BaseTrackingService
import com.miroro.sparkdriver.tracking.TripTrackingService

/**
 * Trip tracking for chaining trips: the locations go to ChainingTrackingLocationReceiver, which
 * posts them for the current chaining trip and stop.
 */
class ChainingTripTrackingService : TripTrackingService() {

    override fun locationPendingIntent(): PendingIntent =
        Intent(this, ChainingTrackingLocationReceiver::class.java).run {
            putExtra(BaseTrackingService.LOCATION_REQUEST, CHAINING_TRIP_REQUEST_CODE)
            PendingIntent.getBroadcast(applicationContext, CHAINING_TRIP_REQUEST_CODE,
                this, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        }

    // Started as this service (not the plain one), with the notification that leads back to the chaining trip.
    override fun forceForeground() {
        try {
            ContextCompat.startForegroundService(this, Intent(this, ChainingTripTrackingService::class.java))
            initializeLocationUpdate()
            showForegroundNotification(isChainingEnabled = true)
        } catch (e: Exception) {
            trackingServiceAnalyticsManager.logForegroundServiceError("ChainingTripTrackingService")
            appNotificationManager.showLaunchAppNotification(NotificationManager.IMPORTANCE_HIGH, R.string.location_error_notification_text,
                launchAppNotificationId)
        }
    }

    companion object {
        const val CHAINING_TRIP_REQUEST_CODE = 12345
    }
}
