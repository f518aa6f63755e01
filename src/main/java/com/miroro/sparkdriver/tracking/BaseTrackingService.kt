/*
 * Defines the shared lifecycle of a location-tracking service. onCreate injects dependencies
 * through the application component, then calls initializeLocationUpdate, which has the subclass
 * fill in the shared mLocationRequest and marks the service initialized. Subclasses supply the
 * notification text and id, the binder, the PendingIntent, and the start and stop of updates.
 * onDestroy clears both flags, stops updates and removes the foreground notification.
 * showForegroundNotification promotes the service to the foreground.
 */
package com.miroro.sparkdriver.tracking

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.miroro.sparkdriver.analytics.TrackingServiceAnalyticsManager
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.sharedprefs.TripRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.wrapper.BuildWrapper
import javax.inject.Inject

/**
 * Abstract service class to manage tracking service
 */
abstract class BaseTrackingService : Service() {

    @Inject
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    @Inject
    lateinit var buildWrapper: BuildWrapper
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var tripRepository: TripRepository
    @Inject
    lateinit var appNotificationManager: AppNotificationManager
    @Inject
    lateinit var permissionManager: PermissionManager
    @Inject
    lateinit var deviceLocationRepository: DeviceLocationRepository
    @Inject
    lateinit var trackingServiceAnalyticsManager: TrackingServiceAnalyticsManager
    @Inject
    lateinit var featureFlagProvider: FeatureFlagProvider

    abstract val foregroundNotificationString: String
    abstract val notificationId: Int
    abstract fun forceForeground()
    @SuppressLint("MissingPermission")
    abstract fun startLocationUpdates()
    abstract fun stopLocationUpdates()
    /**
     * Subclasses return the PendingIntent that receives location results, and stopLocationUpdates
     * passes an equal one so that removal matches the registration.
     */
    abstract fun locationPendingIntent(): PendingIntent
    abstract fun createLocationRequest()
    abstract fun localBinder(): IBinder


    /**
     * Created once per instance and changed in place by createLocationRequest, so later update
     * requests use the intervals set there.
     */
    val mLocationRequest: LocationRequest = LocationRequest.create()
    /**
     * initialized marks that createLocationRequest has run. hasBroadcastInitialized marks that
     * updates were requested. The subclass's onStartCommand checks both to decide what to redo.
     */
    var initialized = false
    var hasBroadcastInitialized = false
    open fun initializeLocationUpdate() {
        createLocationRequest()
        initialized = true
    }
    open val taskStackBuilder: TaskStackBuilder
        get() = TaskStackBuilder.create(context)
    val launchAppNotificationId = 3
    override fun onBind(intent: Intent?): IBinder {
        return mBinder
    }

    /**
     * Property initializers run during construction, before onCreate and injection, so localBinder
     * must not read injected fields. The single binder made here is returned on every bind.
     */
    private val mBinder: IBinder = localBinder()

    companion object {
        const val LOCATION_REQUEST: String = "TrackingRequestCode"
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must come before initializeLocationUpdate, because the subclass's
        // createLocationRequest reads featureFlagProvider and deviceLocationRepository.
        SparkDriverApplication.getInstance().component.inject(this)
        initializeLocationUpdate()
    }

    override fun onDestroy() {
        initialized = false
        hasBroadcastInitialized = false
        stopLocationUpdates()
        // Passing true also removes the notification shown by showForegroundNotification.
        stopForeground(true)
        super.onDestroy()
    }

    //Show foreground notification to show that service is running.
    fun showForegroundNotification(isChainingEnabled: Boolean = false) {
        val builder: NotificationCompat.Builder = appNotificationManager.createNotificationBuilderForLocationUpdate(
            taskStackBuilder, 4, foregroundNotificationString, isChainingEnabled)
        // From API 31, FOREGROUND_SERVICE_IMMEDIATE asks the system to show the notification at
        // once instead of deferring it.
        if (buildWrapper.osVersionSdk >= android.os.Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        }
        // FOREGROUND_SERVICE_TYPE_MANIFEST applies the foreground service types declared for this
        // service in the manifest.
        startForeground(notificationId, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST)
    }
}
