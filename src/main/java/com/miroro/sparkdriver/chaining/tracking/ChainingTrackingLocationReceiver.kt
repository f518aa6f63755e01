/*
 * Receives location broadcasts from a trip tracking service and a driver tracking service and
 * routes each by an integer request-code extra. Trip updates are posted with the current trip id,
 * driver and stop id; driver updates are posted with the driver and also stored on the device.
 * Before posting, each path checks sign-in and location permission, and the driver path also
 * checks eligibility. If a check fails, in-flight subscriptions are cleared and the matching
 * service is stopped. Dependencies are injected at the start of onReceive, so no field is read
 * before that.
 */
package com.miroro.sparkdriver.chaining.tracking

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationResult
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.common.LifecycleDisposable
import com.miroro.sparkdriver.common.PermissionManager
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.tracking.BaseTrackingService
import com.miroro.sparkdriver.tracking.DeviceLocationRepository
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.Schedulers
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import javax.inject.Inject

/**
 * BroadcastReceiver receiving location updates from both trip and driver tracking
 */
class ChainingTrackingLocationReceiver : BroadcastReceiver, LifecycleDisposable {

    @Inject
    lateinit var authenticationRepository: IAuthenticationRepository

    @Inject
    lateinit var chainingTrackingServiceManager: ChainingTrackingServiceManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var currentChainTripInteractor: CurrentChainTripInteractor

    @Inject
    lateinit var deviceLocationRepository: DeviceLocationRepository

    @Inject
    lateinit var driverInteractor: DriverInteractor

    /**
     * Used only as a fallback: when a broadcast carries no LocationResult, its last known location
     * is requested instead.
     */
    @Inject
    lateinit var locationProviderClient: FusedLocationProviderClient

    @Inject
    lateinit var logger: LoggerContract

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    override lateinit var schedulers: Schedulers

    /**
     * Supplies the current stop id; without one, a trip location is dropped rather than posted.
     */
    @Inject
    lateinit var stopRepository: StopRepository

    /**
     * Created eagerly and only cleared, never replaced, in stopTrackingService, so later
     * broadcasts can still register new subscriptions in it.
     */
    override var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    constructor() : super()

    /**
     * Assigns the dependencies directly instead of through injection; context, logger and
     * stopRepository are not among them.
     */
    private constructor(
        currentChainTripInteractor: CurrentChainTripInteractor,
        userUseCase: IAuthenticationRepository,
        trackingServiceManager: ChainingTrackingServiceManager,
        fusedLocationProviderClient: FusedLocationProviderClient,
        driverInteractor: DriverInteractor,
        deviceLocationRepository: DeviceLocationRepository,
        permissionManager: PermissionManager,
        schedulers: Schedulers
    ) : super() {
        this.currentChainTripInteractor = currentChainTripInteractor
        this.authenticationRepository = userUseCase
        this.chainingTrackingServiceManager = trackingServiceManager
        this.locationProviderClient = fusedLocationProviderClient
        this.driverInteractor = driverInteractor
        this.deviceLocationRepository = deviceLocationRepository
        this.permissionManager = permissionManager
        this.schedulers = schedulers
    }

    //region Common tracking methods

    override fun onReceive(context: Context, intent: Intent) {
        // Android creates manifest receivers through the no-argument constructor, which may run
        // before the Application builds its graph: dependencies are injected here instead.
        SparkDriverApplication.getInstance().component.inject(this)
        logger.printLog(TAG, "onReceive")
        // A missing extra reads as 0 and falls to the else branch, unless one of the two request
        // codes is itself 0.
        when (intent.getIntExtra(BaseTrackingService.LOCATION_REQUEST, 0)) {
            ChainingTripTrackingService.CHAINING_TRIP_REQUEST_CODE -> sendTripLocation(intent)
            ChainingDriverTrackingService.CHAINING_DRIVER_REQUEST_CODE -> sendDriverTrackingLocation(
                intent
            )
            else -> logger.printLog(
                TAG,
                "LOCATION_REQUEST is missing from one of the tracking service"
            )
        }
    }

    //endregion

    //region Methods for trip tracking

    /**
     * Determines if the trip tracking service should post or stop
     */
    private fun sendTripLocation(intent: Intent) {
        // The trip path checks only sign-in and permission, synchronously on the receiving thread;
        // unlike the driver path, it does not ask about eligibility.
        postOrStopLocation(intent, ::postTripLocation) {
            authenticationRepository.isSignedIn() && permissionManager.hasLocationPermission()
        }
    }

    /**
     * Posts the location from the [Intent], or the last known location if the [Intent] holds none
     */
    @SuppressLint("MissingPermission")
    private fun postTripLocation(intent: Intent) {
        logger.printLog(TAG, "Trying to postTripLocation")
        try {
            val location = extractLocation(intent)
            if (location != null) {
                postTripLocation(location)
            } else {
                // The callback is resolved to the Location? overload, because the fused provider
                // can deliver null when it has no cached fix; that overload then posts nothing.
                locationProviderClient.lastLocation.addOnSuccessListener(::postTripLocation)
            }
        } catch (e: Exception) {
            logger.printErrorLog(
                TAG,
                e,
                "postTripLocation exception"
            )
        }
    }

    /**
     * Posts the trip tracking location together with the current trip, driver and stop
     */
    private fun postTripLocation(location: Location?) {
        // Waits for both the trip id and the driver. If either source errors, nothing is posted
        // and the error handler logs it.
        autoDispose(
            applySchedulers(
                Single.zip(
                    currentChainTripInteractor.getCurrentTripId(),
                    driverInteractor.driver,
                    BiFunction { tripId: String, driver: Driver -> Pair(tripId, driver) }
                ).flatMapCompletable { (tripId, driver) ->
                    if (location != null && location.hasAccuracy())
                        // Evaluated only once a usable location exists. If the stop id is null,
                        // the chain completes without posting; for example, an accurate fix with
                        // trip id and driver present but no current stop is silently skipped.
                        stopRepository.getCurrentStopId()?.let {
                            currentChainTripInteractor.postLocation(
                                location,
                                driver,
                                tripId,
                                it
                            )
                        } ?: Completable.complete()
                    else
                        Completable.complete()
                }
            ).subscribe({}) {
                logger.printErrorLog(
                    TAG,
                    it,
                    "postTripLocation error"
                )
            }
        )
    }

    /**
     * Extracts the location from the [Intent] if it is available
     */
    private fun extractLocation(intent: Intent): Location? {
        // extractResult returns null when the intent carries no LocationResult. Otherwise
        // lastLocation is the newest fix in the batch.
        val result = LocationResult.extractResult(intent)
        return if (result != null) result.lastLocation else null
    }

    //endregion

    //region Methods for driver tracking

    /**
     * Determines if the driver tracking service should post or stop
     */
    private fun sendDriverTrackingLocation(intent: Intent) {
        // isSignedIn and hasLocationPermission are read immediately while the chain is built,
        // whereas eligibility arrives asynchronously. The decision to post or stop runs inside the
        // zip combiner, on whatever thread the zipped Single emits on.
        autoDispose(
            applySchedulers(
                Single.zip(
                    driverInteractor.isDriverTrackingEligible(),
                    Single.just(authenticationRepository.isSignedIn()),
                    Single.just(permissionManager.hasLocationPermission()),
                    Function3 { isEligible: Boolean, isSignedIn: Boolean, hasPermissions: Boolean ->
                        postOrStopLocation(intent, ::postDriverTrackingLocation) {
                            // All three must hold; for example, eligible and signed in but without
                            // permission stops the driver service.
                            isEligible && isSignedIn && hasPermissions
                        }
                    }
                )
            ).subscribe({}, {
                // Reached if the eligibility check fails or the combiner throws; in that case the
                // service is neither posted to nor stopped.
                logger.printLog(TAG, "sendDriverTrackingLocation, failed with : ${it.localizedMessage}")
            })
        )
    }

    /**
     * Posts the location from the [Intent], or the last known location if the [Intent] holds none
     */
    @SuppressLint("MissingPermission")
    internal fun postDriverTrackingLocation(intent: Intent) {
        // Mirrors postTripLocation, but the fallback and the direct path both end in
        // postDriverLocation.
        logger.printLog(TAG, "Trying to postLocation for driver")
        try {
            val location = extractLocation(intent)
            if (location != null) {
                postDriverLocation(location)
            } else {
                locationProviderClient.lastLocation.addOnSuccessListener(::postDriverLocation)
            }
        } catch (e: Exception) {
            logger.printErrorLog(
                TAG,
                e,
                "postDriverTrackingLocation exception"
            )
        }
    }

    /**
     * Posts the driver location and stores it on the device
     */
    internal fun postDriverLocation(location: Location?) {
        // A null location or one without an accuracy estimate is neither posted nor stored.
        if (location != null && location.hasAccuracy()) {
            autoDispose(
                applySchedulers(
                    driverInteractor.driver.flatMapCompletable {
                        // Unlike trip posting, the driver location is sent without a trip id or
                        // stop id.
                        currentChainTripInteractor.postLocation(location, it)
                    }
                ).subscribe({
                }) {
                    logger.printErrorLog(
                        TAG,
                        it,
                        "postDriverLocation error"
                    )
                }
            )
            // Stored right after the post is subscribed, without waiting for it, so the local copy
            // is saved even if the post later fails.
            deviceLocationRepository.storeLocationInfo(location)
        } else
            logger.printLog(TAG, "Location is null or has no accuracy, not sending any values")
    }
    //endregion

    //region common methods
    /**
     * Posts the location when [postOrStop] holds, otherwise stops the tracking service
     */
    private fun postOrStopLocation(
        intent: Intent,
        postLocation: (intent: Intent) -> Unit,
        postOrStop: () -> Boolean
    ) {
        // The predicate is evaluated once per broadcast: true posts the intent's location, and
        // false stops the service identified by the same intent.
        if (postOrStop()) postLocation(intent)
        else stopTrackingService(intent)
    }

    /**
     * Stops the trip or driver tracking service according to the [Intent]
     */
    private fun stopTrackingService(intent: Intent) {
        // Reached whenever any check in postOrStopLocation fails, including missing permission or
        // ineligibility, not only after sign-out.
        logger.printLog(TAG, "stopTrackingService, user signed out")
        // Clearing first disposes pending posts from earlier broadcasts, so none completes after
        // the service is told to stop.
        compositeDisposable?.clear()
        // Reads the same extra as onReceive, so the service that is stopped is the one whose
        // broadcast triggered the check.
        when (intent.getIntExtra(BaseTrackingService.LOCATION_REQUEST, 0)) {
            ChainingDriverTrackingService.CHAINING_DRIVER_REQUEST_CODE -> chainingTrackingServiceManager.stopDriverTrackingService()
            ChainingTripTrackingService.CHAINING_TRIP_REQUEST_CODE -> chainingTrackingServiceManager.stopTripTrackingService()
            else -> logger.printLog(
                TAG,
                "LOCATION_REQUEST is missing from one of the tracking service"
            )
        }
    }
    //endregion

    companion object {
        /**
         * Passed to every logger call in this receiver.
         */
        private const val TAG = "ChainingTrackingLocationReceiver"
    }
}
