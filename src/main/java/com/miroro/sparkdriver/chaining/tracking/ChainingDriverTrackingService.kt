package com.miroro.sparkdriver.chaining.tracking

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import androidx.core.content.ContextCompat
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.tracking.BaseTrackingService
import com.miroro.sparkdriver.tracking.DriverTrackingService

/**
 * Driver tracking while chaining: the locations go to ChainingTrackingLocationReceiver, which
 * posts them for the driver.
 */
class ChainingDriverTrackingService : DriverTrackingService() {

    override fun locationPendingIntent(): PendingIntent =
        Intent(this, ChainingTrackingLocationReceiver::class.java).run {
            putExtra(BaseTrackingService.LOCATION_REQUEST, CHAINING_DRIVER_REQUEST_CODE)
            PendingIntent.getBroadcast(applicationContext, CHAINING_DRIVER_REQUEST_CODE,
                this, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        }

    // Started as this service (not the plain one), so that its locations go to the chaining receiver.
    override fun forceForeground() {
        try {
            ContextCompat.startForegroundService(this, Intent(this, ChainingDriverTrackingService::class.java))
            initializeLocationUpdate()
            showForegroundNotification()
        } catch (e: Exception) {
            trackingServiceAnalyticsManager.logForegroundServiceError("ChainingDriverTrackingService")
            appNotificationManager.showLaunchAppNotification(NotificationManager.IMPORTANCE_HIGH, R.string.location_error_notification_text,
                launchAppNotificationId)
        }
    }

    companion object {
        const val CHAINING_DRIVER_REQUEST_CODE = 1234
    }
}
