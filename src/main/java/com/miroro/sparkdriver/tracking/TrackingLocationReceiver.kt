/*
 * Receives broadcast location updates from the trip and driver tracking services and forwards each
 * fix to the trip repository. onReceive injects dependencies through the application component,
 * then reads the LOCATION_REQUEST extra to choose the trip path or the driver path. Each path
 * first checks its preconditions: sign-in and location permission, plus driver eligibility for the
 * driver path. If a check fails, the path clears pending subscriptions and stops the matching
 * tracking service. Otherwise the location comes from the intent's LocationResult, or from the
 * fused client's last known location, and is posted only when it carries an accuracy value;
 * analytics records each rejected fix.
 */
package com.miroro.sparkdriver.tracking

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.annotation.VisibleForTesting
import com.miroro.sparkdriver.analytics.TrackingServiceAnalyticsManager
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecycleDisposable
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.eligibleForTracking
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.sharedprefs.TaskRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.Schedulers
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationResult
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TrackingLocationReceiver : BroadcastReceiver, LifecycleDisposable {
    /**
     * Sets the collaborators directly instead of through the component. context and
     * currentTripInteractor are not among its parameters, so they stay unset until injection runs.
     */
    private constructor(tripRepository: TripRepository,
                        userUseCase: IAuthenticationRepository,
                        trackingServiceAnalyticsManager: TrackingServiceAnalyticsManager,
                        tripAnalyticsManager: TripAnalyticsManager,
                        trackingServiceManager: TrackingServiceManager,
                        fusedLocationProviderClient: FusedLocationProviderClient,
                        driverInteractor: DriverInteractor,
                        deviceLocationRepository: DeviceLocationRepository,
                        taskRepository: TaskRepository,
                        permissionManager: PermissionManager,
                        schedulers: Schedulers) {
        this.tripRepository = tripRepository
        this.authenticationRepository = userUseCase
        this.trackingServiceAnalyticsManager = trackingServiceAnalyticsManager
        this.trackingServiceManager = trackingServiceManager
        this.tripAnalyticsManager = tripAnalyticsManager
        this.locationProviderClient = fusedLocationProviderClient
        this.driverInteractor = driverInteractor
        this.deviceLocationRepository = deviceLocationRepository
        this.taskRepository = taskRepository
        this.permissionManager = permissionManager
        this.schedulers = schedulers
    }

    /**
     * No-argument form used when the receiver is created without arguments. Every lateinit field
     * stays unset until onReceive calls inject, so no other method may run before that.
     */
    constructor() {
        LogMessagesUtil.printLog(TAG, TAG)
    }

    @Inject
    lateinit var context: Context

    @Inject
    lateinit override var schedulers: Schedulers

    @Inject
    lateinit var locationProviderClient: FusedLocationProviderClient

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var authenticationRepository: IAuthenticationRepository

    @Inject
    lateinit var trackingServiceAnalyticsManager: TrackingServiceAnalyticsManager

    @Inject
    lateinit var tripAnalyticsManager: TripAnalyticsManager

    @Inject
    lateinit var trackingServiceManager: TrackingServiceManager

    @Inject
    lateinit var driverInteractor: DriverInteractor

    /**
     * Supplies the trip that trip-path locations are attached to. It is set only through
     * injection.
     */
    @Inject
    lateinit var currentTripInteractor: CurrentTripInteractor

    @Inject
    lateinit var deviceLocationRepository: DeviceLocationRepository

    @Inject
    lateinit var taskRepository: TaskRepository

    @Inject
    lateinit var permissionManager: PermissionManager

    /** Lifecycle Stuff  */
    override var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Get the last location from the FusedLocationProviderClient
     * */
    @SuppressLint("MissingPermission")
    private fun postTripLocation(intent: Intent) {
        LogMessagesUtil.printLog(TAG, "Trying to postTripLocation")
        // An intent with no LocationResult falls back to the fused client's last known location,
        // which is posted when that task succeeds. That value may itself be null, and a null
        // location then reaches the analytics branch in the overload below.
        extractLocation(intent)?.also { location ->
            postTripLocation(location)
        } ?: run {
            // if the location is null, request the most up-to-date location
            locationProviderClient.lastLocation
                    .addOnSuccessListener { location -> postTripLocation(location) }
        }
    }

    private fun postTripLocation(location: Location?) {
        // The two lookups are zipped, so a location is posted only after both the current trip and
        // the driver are available. If either Single fails, the error handler below logs it and
        // nothing is posted.
        val currentTripSingle = currentTripInteractor.getCurrentTrip()
        val driverSingle = driverInteractor.getDriver()
        autoDispose(
                applySchedulers(
                        currentTripSingle.zipWith(driverSingle) { trip: Trip, driver: Driver -> Pair(trip, driver) }
                                .flatMapCompletable { (trip, driver) ->
                                    if (location != null && location.hasAccuracy()) {
                                        tripRepository.postLocation(
                                                location,
                                                driver,
                                                trip,
                                                taskRepository.currentTask?.let {
                                                    // The current task is attached only when it passes
                                                    // eligibleForTracking. For example, a task that
                                                    // exists but is ineligible is sent as null, the same
                                                    // as having no task.
                                                    if (it.eligibleForTracking()) taskRepository.currentTask else null
                                                }
                                        )
                                    } else {
                                        // A rejected fix still completes normally, so the
                                        // subscriber's error handler does not fire; the only trace
                                        // is the analytics event for the trip.
                                        if (location == null) {
                                            tripAnalyticsManager.locationNull(trip)
                                        } else {
                                            tripAnalyticsManager.locationNoAccuracy(trip)
                                        }
                                        Completable.complete()
                                    }
                                }
                ).subscribe(
                        {},
                        { throwable ->
                            LogMessagesUtil.printErrorLog(TAG,
                                    "Error: ${throwable.message}")
                        })
        )
    }

    fun postDriverLocation(location: Location?) {
        // Only fixes that have an accuracy value are sent, the same check the trip path applies.
        if (location != null && location.hasAccuracy()) {
            autoDispose(
                    applySchedulers(
                            driverInteractor.getDriver()
                                    .flatMapCompletable { driver -> tripRepository.postLocation(location, driver) }
                    ).subscribe(
                            {},
                            { error ->
                                LogMessagesUtil.printErrorLog(TAG,
                                        "Error: ${error.localizedMessage}")
                            })
            )
            // Stored locally right away, without waiting for the upload, so the stored value is
            // kept even if the post fails.
            deviceLocationRepository.storeLocationInfo(location)
        } else {
            LogMessagesUtil.printLog(
                    TAG,
                    "Location is null or has no accuracy, not sending any values"
            )
            // For a null location both events are recorded: the null event here and the
            // no-accuracy event below, which fires for every rejected fix.
            if (location == null) {
                // Weird case that should never happen.
                // Just log that the location is null
                trackingServiceAnalyticsManager.locationNull()
            }
            trackingServiceAnalyticsManager.locationNoAccuracy()
        }
    }

    @SuppressLint("MissingPermission")
    @VisibleForTesting
    fun postDriverTrackingLocation(intent: Intent) {
        // Mirrors the trip path. A broadcast without a LocationResult falls back to the last known
        // location, and a null result from that lookup ends in postDriverLocation's rejection
        // branch.
        LogMessagesUtil.printLog(TAG, "Trying to postLocation for driver")
        // first see if we have a Location provided
        extractLocation(intent)?.also { location ->
            postDriverLocation(location)
        } ?: run {
            // if the location is null, request the most up-to-date location
            locationProviderClient.lastLocation
                    .addOnSuccessListener { location -> postDriverLocation(location) }
        }
    }

    /**
     * Evaluates the condition first and runs exactly one of the two actions: the posting function
     * when it is true, stopTrackingService when it is false. The trip and driver paths differ only
     * in the condition and the posting function they pass in.
     */
    private fun postOrStopLocation(intent: Intent,
                                   postLocation: (Intent) -> Unit,
                                   postOrStop: () -> Boolean) {
        if (postOrStop()) {
            postLocation(intent)
        } else {
            stopTrackingService(intent)
        }
    }

    // Posts the driver location only while eligible, signed in and permitted; otherwise stops tracking
    private fun sendDriverTrackingLocation(intent: Intent) {
        // Sign-in state and permission are read once, when the Single is assembled, while
        // eligibility is fetched asynchronously. The combiner runs postOrStopLocation as a side
        // effect and emits Unit. If the eligibility lookup fails, neither posting nor stopping
        // happens and the error is only logged.
        autoDispose(
                applySchedulers(
                        Single.zip(driverInteractor.isDriverTrackingEligible(),
                                   Single.just(authenticationRepository.isSignedIn()),
                                   Single.just(permissionManager.hasLocationPermission()),
                                   { isDriverTrackingEligible, isSignedIn, hasPermission ->
                            postOrStopLocation(intent, ::postDriverTrackingLocation) {
                                isDriverTrackingEligible && isSignedIn && hasPermission
                            }
                        })
                ).subscribe(
                        {}, { error ->
                    LogMessagesUtil.printErrorLog(
                            TAG,
                            "sendDriverTrackingLocation, failed with : ${error.localizedMessage}"
                    )
                })
        )
    }

    /**
     * Trip tracking checks only sign-in and permission, synchronously on the receiving thread,
     * with no eligibility lookup.
     */
    private fun sendTripLocation(intent: Intent) =
            postOrStopLocation(intent, ::postTripLocation) {
                authenticationRepository.isSignedIn() && permissionManager.hasLocationPermission()
            }

    private fun stopTrackingService(intent: Intent) {
        // Reached whenever a path's condition fails. That covers sign-out, missing permission and,
        // for drivers, ineligibility.
        LogMessagesUtil.printLog(TAG, "stopTrackingService, user signed out")
        // Clearing disposes every subscription held so far, so posts still in flight from earlier
        // broadcasts are dropped before the service is stopped.
        compositeDisposable?.clear()

        // A missing extra yields the default 0. When that matches no request code, nothing is
        // stopped and only a log line is written.
        when (intent.getIntExtra(BaseTrackingService.LOCATION_REQUEST, 0)) {
            TripTrackingService.TRIP_REQUEST_CODE -> {
                // user is logged out, no need to track location
                // just stop the tracking service
                trackingServiceManager.stopTripTrackingService()
            }
            DriverTrackingService.TRACKING_REQUEST_CODE -> trackingServiceManager.stopDriverTrackingService()
            else -> LogMessagesUtil.printLog(TAG,
                                             "LOCATION_REQUEST is missing from one of the tracking service")
        }
    }

    // Extract location from the passed in intent
    private fun extractLocation(intent: Intent): Location? {
        // extractResult returns null when the intent holds no LocationResult, and lastLocation is
        // the newest fix in the batch. For example, a result holding three fixes yields the third.
        var location: Location? = null
        LocationResult.extractResult(intent)?.also { locationResults ->
            // the locationResult object has a location object, get the last location off that.
            location = locationResults.lastLocation
        }
        return location
    }

    override fun onReceive(context: Context, intent: Intent) {
        LogMessagesUtil.printLog(TAG, "onReceive")
        // Injection runs on every broadcast and fills the lateinit fields. It must come before the
        // dispatch below, because every path reads injected collaborators.
        SparkDriverApplication.getInstance().component.inject(this)
        // Routes by the request code the sending service put in the intent. For example,
        // TRIP_REQUEST_CODE goes to sendTripLocation, and a missing extra falls to the logging
        // branch unless a code equals 0.
        when (intent.getIntExtra(BaseTrackingService.LOCATION_REQUEST, 0)) {
            TripTrackingService.TRIP_REQUEST_CODE -> sendTripLocation(intent)
            DriverTrackingService.TRACKING_REQUEST_CODE -> sendDriverTrackingLocation(intent)
            else -> {
                LogMessagesUtil.printLog(TAG,
                                         "LOCATION_REQUEST is missing from one of the tracking service")
            }
        }
    }

    companion object {
        private const val TAG = "TrackingLocationReceiver"
    }
}
