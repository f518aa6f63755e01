/*
 * Starts the driver and trip tracking services by binding to them, asking the connected service to
 * promote itself to the foreground, and then unbinding at once. Stopping uses stopService instead.
 * Each start and stop is reported to the analytics manager, and the trip variants pass the current
 * trip. Starting is skipped entirely without location permission, but stopping is not gated.
 */
package com.miroro.sparkdriver.tracking

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.miroro.sparkdriver.analytics.TrackingServiceAnalyticsManager
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.sharedprefs.TripRepository

/**
 * Starts and stops the driver and trip location tracking services.
 */
class TrackingServiceManager(private val context: Context,
                             private val trackingServiceAnalyticsManager: TrackingServiceAnalyticsManager,
                             private val tripRepository: TripRepository,
                             private val permissionManager: PermissionManager) {

    private fun bindToDriverLocationTrackingService() {
        val driverLocationTrackingServiceIntent = Intent(context, DriverTrackingService::class.java)

        // The start event is logged before binding, so it is recorded even if the connection never
        // arrives.
        trackingServiceAnalyticsManager.startLocationService()

        // The connection is one-shot: it unbinds itself inside onServiceConnected, so the binding
        // lasts only long enough to reach the service.
        val connection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName,
                                            service: IBinder) {
                // Only a DriverTrackingService.LocalBinder is acted on; any other binder is simply
                // unbound.
                if (service is DriverTrackingService.LocalBinder) {
                    service.service.forceForeground()
                }

                context.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                //  non-op
            }
        }

        // BIND_AUTO_CREATE creates the service if it is not already running, so the callback can
        // reach a fresh instance.
        context.bindService(driverLocationTrackingServiceIntent, connection, android.content.Context.BIND_AUTO_CREATE)
    }
    private fun bindToTripTrackingService() {
        val tripLocationTrackingService = Intent(context, TripTrackingService::class.java)

        trackingServiceAnalyticsManager.startLocationService(tripRepository.currentTrip)

        val connection = object : ServiceConnection {
            override fun onServiceConnected(className: ComponentName, service: IBinder) {
                if (service is TripTrackingService.LocalBinder) {
                    service.getService().forceForeground()
                }
                context.unbindService(this)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                //  non-op
            }
        }

        context.bindService(tripLocationTrackingService, connection, android.content.Context.BIND_AUTO_CREATE)
    }

    /**
     * Start DriverTrackingService to run in background
     */
    fun startDriverTrackingService() {
        // Without location permission, nothing is bound and no analytics event is sent.
        if (!permissionManager.hasLocationPermission()) return

        bindToDriverLocationTrackingService()
    }

    /**
     * Start TripTrackingService to run in background
     */
    fun startTripTrackingService() {
        if (!permissionManager.hasLocationPermission()) return
        bindToTripTrackingService()
    }

    /**
     * Stop DriverTrackingService
     */
    fun stopDriverTrackingService() {
        val intent = Intent(context, DriverTrackingService::class.java)
        context.stopService(intent)
        trackingServiceAnalyticsManager.stopLocationService()
    }

    /**
     * Stop TripTrackingService
     */
    fun stopTripTrackingService() {
        val intent = Intent(context, TripTrackingService::class.java)
        context.stopService(intent)

        trackingServiceAnalyticsManager.stopLocationService(tripRepository.currentTrip)
    }
}
