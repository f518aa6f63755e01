/*
 * Turns a driver's request to start or resume a trip into a TripStartResult, built from RxJava
 * Singles. checkLocationAndEtaForTrip first gets the last known location and returns
 * MockLocationFound if that location looks fake. Otherwise it takes one of three paths: resume the
 * trip that is already current, rebuild the current stop and activity for a started trip that is
 * not current, or validate the ETA remotely and then start the trip. Starting is a strict chain:
 * fetch details, set the current trip id, mark the lite and full trip in progress, pick the first
 * open stop and mark it ENROUTE. Most failures after the location step come back as result values,
 * but a location failure reaches the subscriber as a LocationError.
 */
package com.miroro.sparkdriver.chaining.tripdetails

import android.annotation.SuppressLint
import android.location.Location
import com.miroro.sparkdriver.analytics.LocationInfo
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.FraudDetectionAnalyticsManager
import com.miroro.sparkdriver.chaining.analytics.MockLocationAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.frauddetection.FraudDetectionRepository
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus
import com.miroro.sparkdriver.data.model.common.LocationError
import com.miroro.sparkdriver.data.model.common.StopNotFoundException
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.TransitStatus
import com.miroro.sparkdriver.extensions.isAnyActivityOrStopInProgress
import com.miroro.sparkdriver.extensions.isArrived
import com.miroro.sparkdriver.extensions.isCancelled
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.extensions.isInProgress
import com.miroro.sparkdriver.mapper.toLatLong
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.LocationUtils
import io.reactivex.Completable
import io.reactivex.Single

/**
 * currentTripInteractor holds the current trip, stop and activity that the start and resume paths
 * write and then read back.
 */
class StartTripInteractor(
    private val locationUtils: LocationUtils,
    private val featureFlagProvider: FeatureFlagProvider,
    private val mockLocationAnalyticsManager: MockLocationAnalyticsManager,
    private val fraudDetectionRepository: FraudDetectionRepository,
    private val fraudDetectionAnalyticsManager: FraudDetectionAnalyticsManager,
    private val tripDetailsAnalyticsManager: ChainTripDetailsAnalyticsManager,
    private val stopRepository: StopRepository,
    internal val currentTripInteractor: CurrentChainTripInteractor,
    private val tripRepository: ChainingTripRepository,
    private val tripLiteRepository: ChainingTripLiteRepository,
    private val appLocationManager: AppLocationManager
) {
    /**
     * Any screen other than HOME gets the detail label, so screens added later are reported as
     * starting from detail.
     */
    private fun getFraudDetectionSource(sourceScreen: SourceScreen): String =
        if (sourceScreen == SourceScreen.HOME) {
            "START_TRIP_HOME"
        } else {
            "START_TRIP_FROM_DETAIL"
        }

    fun setTripLiteToCompleted(tripId: String): Completable =
        tripLiteRepository.setTripLiteToCompleted(tripId)

    /**
     * tripHasStarted picks the resume paths over the ETA check, and tripStartValidationEnabled
     * decides what happens only when the ETA check itself fails.
     */
    fun checkLocationAndEtaForTrip(
        tripId: String,
        tripStartValidationEnabled: Boolean,
        tripHasStarted: Boolean,
        sourceScreen: SourceScreen,
    ): Single<TripStartResult> =
        retrieveLocation().flatMap { location ->
            if (locationUtils.isFakeLocationDetected(featureFlagProvider.isMockLocationDetectionEnabled, location)) {
                // The reason text is fixed because no stop has been chosen yet on this path.
                mockLocationAnalyticsManager.logMockLocationDetected(
                    tripId,
                    "current stop not set",
                    LocationInfo(location),
                    getFraudDetectionSource(sourceScreen)
                )
                // Returns here with no ETA request and no change to trip or stop state.
                Single.just(TripStartResult.MockLocationFound())
            } else {
                checkIfNeedsEta(tripId, tripStartValidationEnabled, location, tripHasStarted, sourceScreen)
            }
        }

    /**
     * For example, with current trip "A", tripId "A" and started, the result is CanResumeTrip with
     * no repository writes. With tripId "B" and started, the current state is rebuilt. If the trip
     * has not started, the ETA check runs whatever the current id is.
     */
    private fun checkIfNeedsEta(
        tripId: String,
        tripStartValidationEnabled: Boolean,
        location: Location,
        tripHasStarted: Boolean,
        sourceScreen: SourceScreen
    ): Single<TripStartResult> =
        if (tripRepository.getCurrentTripId() == tripId && tripHasStarted) {
            Single.just(TripStartResult.CanResumeTrip())
        } else if (tripHasStarted) {
            // Failures while rebuilding, including StopNotFoundException, become StartTripError
            // instead of an error signal.
            setCurrentChainingTripDetails(tripId).onErrorReturn { TripStartResult.StartTripError(it) }
        } else {
            checkEta(tripId, tripStartValidationEnabled, location, sourceScreen)
        }

    /**
     * The remote transit status and delta are wrapped as a REMOTE-sourced EstimatedArrivalTime, so
     * analytics and the TOO_EARLY check see one shape.
     */
    private fun checkEta(
        tripId: String,
        tripStartValidationEnabled: Boolean,
        location: Location,
        sourceScreen: SourceScreen
    ): Single<TripStartResult> =
        fraudDetectionRepository
            .validateTripStart(tripId, location.toLatLong())
            .map { transitInfo ->
                EstimatedArrivalTime(
                    EstimatedArrivalTimeResponse(
                        transitInfo.transitStatus,
                        transitInfo.deltaTime
                    ),
                    EstimatedArrivalTimeValidationSource.REMOTE
                )
            }.applyEtaAnalytics(tripId, location, sourceScreen)
            .flatMap { eta: EstimatedArrivalTime ->
                val arrivalTimeResponse = eta.estimatedArrivalTimeResponse
                when {
                    // Only TOO_EARLY blocks the start, and it returns the response so the caller
                    // can show the delta; every other status starts the trip.
                    arrivalTimeResponse.transitStatus == TransitStatus.TOO_EARLY -> {
                        Single.just(TripStartResult.TooEarlyToStart(arrivalTimeResponse))
                    }
                    else -> {
                        // Catching start failures here stops them reaching the onErrorResumeNext
                        // below, which would otherwise try to start the trip a second time.
                        startChainingTrip(tripId, location)
                            .onErrorReturn { TripStartResult.StartTripError(it) }
                    }
                }
            }
            // When the ETA check fails, the trip is still started unless validation is enforced
            .onErrorResumeNext { _: Throwable ->
                return@onErrorResumeNext if (tripStartValidationEnabled) {
                    // With enforcement on, a failed validation leaves the trip untouched. With it
                    // off, the same failure falls through to a normal start.
                    Single.just(TripStartResult.EtaValidationError())
                } else {
                    startChainingTrip(tripId, location)
                        .onErrorReturn { TripStartResult.StartTripError(it) }
                }
            }

    /**
     * Because this runs before the TOO_EARLY flatMap, the logged errors come only from the
     * validation request and its mapping, never from starting the trip.
     */
    private fun Single<EstimatedArrivalTime>.applyEtaAnalytics(
        tripId: String,
        location: Location,
        sourceScreen: SourceScreen,
    ): Single<EstimatedArrivalTime> =
        doOnSubscribe {
            fraudDetectionAnalyticsManager.logValidateTripStartRequested(tripId, location, sourceScreen)
        }.doOnSuccess { eta: EstimatedArrivalTime ->
            fraudDetectionAnalyticsManager.logValidateTripStartResult(tripId, location, sourceScreen, eta)
        }.doOnError { throwable ->
            fraudDetectionAnalyticsManager.logValidateTripStartError(tripId, location, sourceScreen, throwable)
        }

    /**
     * Every failure to fetch the last location is wrapped in LocationError. Nothing downstream
     * turns it into a result, so it comes out of checkLocationAndEtaForTrip as an error.
     */
    @SuppressLint("MissingPermission")
    private fun retrieveLocation(): Single<Location> =
        appLocationManager.fetchLastLocation().onErrorResumeNext { throwable: Throwable ->
            Single.error(LocationError(throwable))
        }

    /**
     * The request is logged as soon as this method is called, before anything subscribes to the
     * returned Single.
     */
    private fun fetchChainingTripDetails(tripId: String): Single<ChainTrip> {
        tripDetailsAnalyticsManager.logTripDetailsRequested(tripId)

        return tripRepository.fetchTripDetails(tripId)
            .doOnError { tripDetailsAnalyticsManager.error(tripId, it, "Error on fetching trip details") }
            .doOnSuccess { tripDetailsAnalyticsManager.logChainTripDetailsSuccess(it) }
    }

    /**
     * Each step waits for the previous one, and the first failure skips all later steps. Nothing
     * here undoes writes that already succeeded, such as the trip status set to in progress.
     */
    internal fun startChainingTrip(tripId: String, location: Location): Single<TripStartResult> =
        fetchChainingTripDetails(tripId)
            .flatMap {
                // The fetched details are used only for their analytics; later steps read the trip
                // again through currentTripInteractor.
                currentTripInteractor.setCurrentTripId(tripId)
            }.flatMap {
                tripLiteRepository.setTripLiteToInProgress(tripId)
            }.flatMap {
                tripRepository.updateTripStatus(tripId, ChainTripStatus.INPROGRESS)
            }.flatMap {
                // Reads the trip again after the status update so that stop selection uses the
                // current trip state.
                currentTripInteractor.getCurrentTrip()
            }.flatMap { trip: ChainTrip ->
                // The first stop that is neither completed nor cancelled becomes the current one
                trip.stops.firstOrNull { stop -> !stop.isCompleted() && !stop.isCancelled() }
                    .let {
                        // If every stop is completed or cancelled, this fails with
                        // StopNotFoundException after the trip is already marked in progress. The
                        // value emitted by setCurrentStop is passed on as the stopId that is
                        // marked ENROUTE.
                        it?.let {
                            currentTripInteractor
                                .setCurrentStop(it.stopId)
                        } ?: Single.error(StopNotFoundException())
                    }
            }.flatMap { stopId ->
                stopRepository.updateStopStatus(tripId, stopId, StopStatus.ENROUTE.name, location.toLatLong())
            }.map {
                // The value from updateStopStatus is dropped; reaching this point is enough to
                // count as started.
                TripStartResult.StartedTrip()
            }

    /**
     * Used when the trip has started but is not the current one. It restores the current stop and,
     * for an arrived stop, the current activity, without changing any statuses.
     */
    private fun setCurrentChainingTripDetails(tripId: String): Single<TripStartResult> =
        currentTripInteractor.setCurrentTripId(tripId)
            .flatMap {
                // The chosen stop is the first one with the stop or any of its activities in
                // progress. If there is none, StopNotFoundException becomes StartTripError in the
                // caller.
                currentTripInteractor.getCurrentTrip()
            }.flatMap { trip ->
                trip.stops.firstOrNull { it.isAnyActivityOrStopInProgress() }?.let { inprogressStop ->
                    if (inprogressStop.isArrived()) {
                        // When the arrived stop has an activity in progress, that activity becomes
                        // current, and then the stop is set.
                        inprogressStop.activities.firstOrNull { it.isInProgress() }?.let {
                            currentTripInteractor.setCurrentActivityId(it.activityId)
                        }?.let {
                            currentTripInteractor.setCurrentStop(inprogressStop.stopId)
                        } ?: run {
                            // When no activity is in progress, the next pending activity is looked
                            // up, falling back to the stop's last activity on error. Either value
                            // is discarded before the stop is set.
                            currentTripInteractor.getNextPendingActivity(tripId, inprogressStop)
                                .onErrorResumeNext { _: Throwable ->
                                    currentTripInteractor.getLastActivity(inprogressStop.stopId)
                                }.flatMap {
                                    currentTripInteractor.setCurrentStop(inprogressStop.stopId)
                                }
                        }
                    } else {
                        // A stop that is in progress but not arrived gets no current activity,
                        // only the current stop.
                        currentTripInteractor.setCurrentStop(inprogressStop.stopId)
                    }
                } ?: Single.error(StopNotFoundException())
            }.map {
                // Every successful branch ends as CanResumeTrip, whichever way the current stop
                // was found.
                TripStartResult.CanResumeTrip()
            }
}
