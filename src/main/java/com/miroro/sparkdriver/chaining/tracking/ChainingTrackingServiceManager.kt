/*
 * Starts the two chaining tracking services by binding to one, asking it to put itself in the
 * foreground once connected, and then unbinding. A start needs location permission and quietly
 * does nothing without it. A stop needs no permission and calls stopService directly. Every start
 * that passes the permission check, and every stop, is reported to
 * TrackingServiceAnalyticsManager.
 */
package com.miroro.sparkdriver.chaining.tracking

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.miroro.sparkdriver.analytics.TrackingServiceAnalyticsManager
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.tracking.DriverTrackingService
import com.miroro.sparkdriver.tracking.TripTrackingService

/**
 * Starts and stops the location tracking of chaining trips: the trip tracking and the driver
 * tracking services, whose locations go to ChainingTrackingLocationReceiver.
 */
class ChainingTrackingServiceManager(
    private val context: Context,
    private val trackingServiceAnalyticsManager: TrackingServiceAnalyticsManager,
    private val permissionManager: PermissionManager
) {

    fun startDriverTrackingService() {
        // Without location permission nothing is bound.
        if (!permissionManager.hasLocationPermission()) return
        bindAndForceForeground(ChainingDriverTrackingService::class.java)
    }

    fun startTripTrackingService() {
        if (!permissionManager.hasLocationPermission()) return
        bindAndForceForeground(ChainingTripTrackingService::class.java)
    }

    fun stopDriverTrackingService() {
        context.stopService(Intent(context, ChainingDriverTrackingService::class.java))
        trackingServiceAnalyticsManager.stopLocationService()
    }

    fun stopTripTrackingService() {
        context.stopService(Intent(context, ChainingTripTrackingService::class.java))
        trackingServiceAnalyticsManager.stopLocationService()
    }

    /**
     * Stops the trip service first, then the driver service. Each stop reports to analytics on its
     * own, so this call records two stops.
     */
    fun stopAllLocationTrackingServices() {
        stopTripTrackingService()
        stopDriverTrackingService()
    }

    private fun bindAndForceForeground(serviceClass: Class<*>) {
        // Logged before the bind, so the start is recorded even if the connection never arrives.
        trackingServiceAnalyticsManager.startLocationService()
        val connection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                // Either binder type leads to forceForeground. Any other binder is skipped, and
                // the connection is still unbound afterwards.
                when (service) {
                    is TripTrackingService.LocalBinder -> service.getService().forceForeground()
                    is DriverTrackingService.LocalBinder -> service.service.forceForeground()
                }
                // The binding only serves to reach the service once.
                context.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // non-op
            }
        }
        // BIND_AUTO_CREATE creates the service if it is not already running. Binding alone
        // therefore brings the service up before forceForeground starts it in the foreground.
        context.bindService(Intent(context, serviceClass), connection, Context.BIND_AUTO_CREATE)
    }
}
