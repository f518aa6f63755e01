package com.miroro.sparkdriver.start

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ApiKey
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import com.google.android.gms.location.LocationListener as FusedLocationListener

/**
 * Tests only: stands for Play services' fused location provider (a device service, not on the test
 * JVM). Its positions are those of Robolectric's LocationManager, whose passive provider sees every
 * fix: a test sets the device's position with
 * `shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)`.
 * The last location is the newest fix; a location request gets that fix at once (when there is one)
 * and each later one, on its callback, listener or PendingIntent (as a LocationResult extra, the way
 * the fused provider sends it); a PendingIntent the app has cancelled is dropped. As on a device,
 * the app needs a location permission for any of it.
 */
class StandInFusedLocationClient(private val context: Context) : FusedLocationProviderClient {

    private val locationManager: LocationManager
        get() = context.getSystemService(LocationManager::class.java)

    private fun permitted(): Boolean = listOf(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION).any {
        context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
    }

    private fun lastFix(): Location? = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)

    private fun <T> ifPermitted(result: () -> T?): Task<T> =
        if (permitted()) Tasks.forResult(result()) else Tasks.forException(SecurityException("no location permission"))

    override fun getLastLocation(): Task<Location> = ifPermitted { lastFix() }

    override fun getLastLocation(request: LastLocationRequest): Task<Location> = ifPermitted { lastFix() }

    override fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> = ifPermitted { lastFix() }

    override fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> =
        ifPermitted { lastFix() }

    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val handler = Handler(looper ?: checkNotNull(Looper.myLooper()) { "invalid null looper" })
        return register(callback, handler::post) { callback.onLocationResult(LocationResult.create(listOf(it))) }
    }

    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> =
        register(callback, executor) { callback.onLocationResult(LocationResult.create(listOf(it))) }

    override fun requestLocationUpdates(request: LocationRequest, listener: FusedLocationListener, looper: Looper?): Task<Void> {
        val handler = Handler(looper ?: checkNotNull(Looper.myLooper()) { "invalid null looper" })
        return register(listener, handler::post) { listener.onLocationChanged(it) }
    }

    override fun requestLocationUpdates(request: LocationRequest, executor: Executor, listener: FusedLocationListener): Task<Void> =
        register(listener, executor) { listener.onLocationChanged(it) }

    override fun requestLocationUpdates(request: LocationRequest, pendingIntent: PendingIntent): Task<Void> =
        register(pendingIntent, Handler(Looper.getMainLooper())::post) {
            try {
                pendingIntent.send(context, 0, Intent().putExtra(EXTRA_LOCATION_RESULT, LocationResult.create(listOf(it))))
            } catch (cancelled: PendingIntent.CanceledException) {
                // The app cancelled its PendingIntent: Play services drops the registration.
                unregister(pendingIntent)
            }
        }

    override fun removeLocationUpdates(callback: LocationCallback): Task<Void> = unregister(callback)

    override fun removeLocationUpdates(listener: FusedLocationListener): Task<Void> = unregister(listener)

    override fun removeLocationUpdates(pendingIntent: PendingIntent): Task<Void> = unregister(pendingIntent)

    override fun flushLocations(): Task<Void> = Tasks.forResult(null)

    override fun getLocationAvailability(): Task<LocationAvailability> = notOnThisHost()

    override fun setMockLocation(location: Location): Task<Void> = notOnThisHost()

    override fun setMockMode(isMockMode: Boolean): Task<Void> = notOnThisHost()

    override fun getApiKey(): ApiKey<Api.ApiOptions.NoOptions> = apiKey()

    /**
     * Follows the LocationManager's passive provider for the app's receiver [key] (one registration
     * each, replacing an earlier one, as the fused provider does), starting with the newest fix.
     */
    private fun register(key: Any, executor: Executor, deliver: (Location) -> Unit): Task<Void> {
        if (!permitted()) return Tasks.forException(SecurityException("no location permission"))
        unregister(key)
        val listener = LocationListener { location -> executor.execute { deliver(location) } }
        registrations[key] = listener
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, listener, Looper.getMainLooper())
        lastFix()?.let { fix -> executor.execute { if (registrations[key] === listener) deliver(fix) } }
        return Tasks.forResult(null)
    }

    private fun unregister(key: Any): Task<Void> {
        registrations.remove(key)?.let { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    private fun <T> notOnThisHost(): Task<T> = Tasks.forException(UnsupportedOperationException("not on this host"))

    companion object {
        private const val EXTRA_LOCATION_RESULT = "com.google.android.gms.location.EXTRA_LOCATION_RESULT"

        /** The app's location receivers, by what the app registered (callback, listener or PendingIntent). */
        private val registrations = java.util.concurrent.ConcurrentHashMap<Any, LocationListener>()

        /** A new device: no receivers registered (DeviceHostPlugin calls this before each test). */
        fun reset() = registrations.clear()

        fun apiKey(): ApiKey<Api.ApiOptions.NoOptions> =
            ApiKey.getSharedApiKey(LocationServices.API, Api.ApiOptions.NO_OPTIONS, null)
    }
}
