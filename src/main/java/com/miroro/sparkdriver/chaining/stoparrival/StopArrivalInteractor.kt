/*
 * Confirms a driver's arrival at a trip stop and returns the outcome as a StopArrivalResult.
 * checkLocationAndEtaForStop fetches the last known location and checks whether the trip or
 * perishable drop-off was cancelled. It then ends in one of three ways: a mock-location result,
 * geofence validation through GeofenceDetectionInteractor, or direct arrival confirmation.
 * Confirmation goes through confirmArrival, which updates stop and activity status either on the
 * server or only locally, then marks shopping tasks in progress. The fraud retry count kept by
 * FraudDetectionManager is reset only after a confirmation completes.
 */
package com.miroro.sparkdriver.chaining.stoparrival

import android.annotation.SuppressLint
import android.location.Location
import com.miroro.sparkdriver.analytics.LocationInfo
import com.miroro.sparkdriver.analytics.chaining.ChainTripAnalytics
import com.miroro.sparkdriver.analytics.chaining.ChainingStopAnalyticsManager
import com.miroro.sparkdriver.chaining.analytics.MockLocationAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.PickupReadyStatusResponse
import com.miroro.sparkdriver.data.model.chaining.frauddetection.Origin
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingStatus
import com.miroro.sparkdriver.data.model.common.LocationError
import com.miroro.sparkdriver.data.model.common.PostPickupCancelledException
import com.miroro.sparkdriver.data.model.common.TripCancelledException
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTime
import com.miroro.sparkdriver.data.model.trip.shouldConfirmArrival
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.containsPerishableTask
import com.miroro.sparkdriver.extensions.fraudDetectionSource
import com.miroro.sparkdriver.extensions.isCompleted
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isIdVerificationPendingAtPickup
import com.miroro.sparkdriver.extensions.isStoreShopper
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.isTypeStore
import com.miroro.sparkdriver.features.GeofenceDetectionInteractor
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.trips.CallCustomerRepository
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionManager
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.mapper.toLatLong
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds no mutable state of its own; all shared state, such as the fraud retry count and the
 * locally stored stop, activity and task statuses, lives in the injected collaborators.
 */
class StopArrivalInteractor(
        private val stopRepository: StopRepository,
        private val tripRepository: TripRepository,
        private val callCustomerRepository: CallCustomerRepository,
        private val loggerContract: LoggerContract,
        private val activityRepository: ActivityRepository,
        private val taskDetailRepository: TaskDetailRepository,
        private val chainingStopAnalyticsManager: ChainingStopAnalyticsManager,
        private val chainTripAnalytics: ChainTripAnalytics,
        private val chainTripRepository: ChainingTripRepository,
        private val dateUtilsWrapper: DateUtilsWrapper,
        private val currentChainTripInteractor: CurrentChainTripInteractor,
        private val appLocationManager: AppLocationManager,
        private val locationUtils: LocationUtils,
        private val featureFlagProvider: FeatureFlagProvider,
        private val mockLocationAnalyticsManager: MockLocationAnalyticsManager,
        private val fraudDetectionManager: FraudDetectionManager,
        private val coldChainInteractor: ColdChainInteractor,
        private val geofenceDetectionInteractor: GeofenceDetectionInteractor
) {

    fun getCurrentStop(): Single<Stop> = stopRepository.getCurrentStop()

    fun setTripLiteToCompleted(tripId: String): Completable =
            currentChainTripInteractor.setTripLiteToCompleted(tripId)

    fun trackScreen(tripId: String, stopId: String) {
        chainTripAnalytics.trackScreen(tripId, stopId, null, "StopArrival")
    }

    fun updateStopIdvStatusLocally(tripId: String, stopId: String, idvStatus: IdvStatus): Completable =
            stopRepository.updateStopIdvStatusLocally(tripId, stopId, idvStatus)

    /**
     * Check location and validate if driver is at expected geofencing location.
     * @param tripId trip id of the trip
     * @param stop stop details
     */
    fun checkLocationAndEtaForStop(tripId: String, stop: Stop, canSkipLocationCheck: Boolean = false): Single<StopArrivalResult> {
        // A location failure surfaces as a LocationError stream error, and TripCancelledException
        // or PostPickupCancelledException from handleCancellation also reach the subscriber as
        // errors rather than as StopArrivalResult values.
        return retrieveLocation()
                .flatMap { location ->
                    handleCancellation(tripId, stop, location)
                }
                .flatMap { location ->
                    when {
                        // Mock detection is checked before geofence validation, so a fake location
                        // never reaches validation. With canSkipLocationCheck true both checks are
                        // skipped, but proceedWithConfirmArrival can still return
                        // OnTripIdVerificationNeeded.
                        !canSkipLocationCheck && isFake(location) -> handleFakeLocation(tripId, stop, location)
                        !canSkipLocationCheck && shouldValidateLocation(stop) -> validateDriverLocation(tripId, stop, location)
                        else -> proceedWithConfirmArrival(tripId, stop, location)
                    }
                }
    }

    private fun validateDriverLocation(tripId: String, stop: Stop, location: Location): Single<StopArrivalResult> {
        // A missing retry limit is treated as zero and passed to both the geofence validation and
        // the fraud-sheet decision.
        val fraudMaxRetryCount = stop.fraudMaxRetryCount ?: 0
        // Any error from validation or from building the result falls back to
        // proceedWithConfirmArrival, so a failing validation call never blocks arrival.
        return geofenceDetectionInteractor.validateDriverArrival(stop.accessPoint.latLong,
                tripId, stop.stopId, fraudMaxRetryCount,
                location, Origin.VALIDATE_PARKING)
                .flatMap {
                    checkValidateLocationResponse(tripId, stop, it, location, fraudMaxRetryCount)
                }
                .onErrorResumeNext { proceedWithConfirmArrival(tripId, stop, location) }
    }

    private fun checkValidateLocationResponse(tripId: String, stop: Stop, arrivalTime: EstimatedArrivalTime,
                                              location: Location, fraudMaxRetryCount: Int): Single<StopArrivalResult> {
        // Computed before the branch and reused twice: as input to isGeofenceRequired and as the
        // choice between AwayFromLocation and FraudWarningError.
        val awayFromLocation = fraudDetectionManager.canDisplayStopArrivalFraudSheet(fraudMaxRetryCount)
        val fraudSource = if (stop.isTypeStore()) FraudDetectionSourceEnum.STORE_ARRIVAL
        else FraudDetectionSourceEnum.ARRIVED_AT_CUSTOMER_LOCATION
        // The branches are checked in order, and a confirmable ETA wins over everything. For
        // example, with shouldConfirmArrival false, canDisplayStopArrivalFraudSheet true and a
        // store stop whose store geofence flag is off, the result is AwayFromLocation. If
        // canDisplayStopArrivalFraudSheet is false, the result is FraudWarningError.
        return when {
            arrivalTime.shouldConfirmArrival() -> {
                proceedWithConfirmArrival(tripId, stop, location)
            }
            isGeofenceRequired(awayFromLocation, stop) -> {
                Single.just(StopArrivalResult.GeofenceRequiredError(arrivalTime, location, fraudSource, arrivalTime.validationSource))
            }
            awayFromLocation -> {
                Single.just(StopArrivalResult.AwayFromLocation(arrivalTime.validationSource, location))
            }
            else -> {
                Single.just(StopArrivalResult.FraudWarningError(arrivalTime.validationSource, location))
            }
        }
    }

    private fun isGeofenceRequired(isStopArrivalFraudCheckRequired: Boolean, stop: Stop): Boolean {
        // Because && binds tighter than ||, this reads as required && ((storeFlag && store stop)
        // || (customerFlag && customer stop)), so each stop kind is gated only by its own flag.
        return isStopArrivalFraudCheckRequired && (featureFlagProvider.isDynamicGeofenceEnabledForStoreLocation &&
                stop.isTypeStore() || featureFlagProvider.isDynamicGeofenceEnabledForCustomerLocation && stop.isTypeCustomer())
    }

    /**
     * Validation runs only when fraud detection is enabled for the stop and its access point has
     * usable coordinates; otherwise arrival is confirmed directly.
     */
    private fun shouldValidateLocation(stop: Stop) = stop.fraudDetectionEnabled && isValid(stop.accessPoint.latLong)

    private fun isFake(location: Location) = locationUtils.isFakeLocationDetected(featureFlagProvider.isMockLocationDetectionEnabled, location)

    /**
     * A coordinate of exactly 0.0 in either latitude or longitude counts as unset. For example,
     * (0.0, 12.5) turns validation off for that stop.
     */
    private fun isValid(latLong: LatLong) = latLong.lat != 0.0 && latLong.lng != 0.0

    /**
     * Wraps every fetch failure in LocationError so callers can tell location problems apart from
     * confirmation errors.
     */
    @SuppressLint("MissingPermission")
    private fun retrieveLocation(): Single<Location> = appLocationManager.fetchLastLocation()
            .onErrorResumeNext {
                Single.error(LocationError(it))
            }

    /**
     * Used once on-trip ID verification is done. It skips the cancellation and location checks and
     * goes straight to confirmArrival, resetting the retry count only if that completes.
     */
    fun proceedConfirmArrivalAfterOnTripIdVerification(tripId: String, stop: Stop): Completable {
        return retrieveLocation().flatMapCompletable {
            confirmArrival(tripId, stop, it)
        }.doOnComplete { fraudDetectionManager.resetFraudRetryCount() }
    }

    /**
     * fromCallable defers the reset and the result until confirmArrival has completed; if
     * confirmation fails, the retry count is left unchanged.
     */
    private fun proceedConfirmArrival(tripId: String, stop: Stop, location: Location): Single<StopArrivalResult> {
        return confirmArrival(tripId, stop, location)
                .andThen(Single.fromCallable {
                    fraudDetectionManager.resetFraudRetryCount()
                    StopArrivalResult.ConfirmArrival()
                })
    }

    /**
     * A pending pickup ID verification short-circuits before any status update. Confirmation
     * errors are turned into a ConfirmArrivalError value, so this Single itself succeeds.
     */
    private fun proceedWithConfirmArrival(tripId: String, stop: Stop, location: Location): Single<StopArrivalResult> {
        return if (stop.isIdVerificationPendingAtPickup()) {
            Single.just(StopArrivalResult.OnTripIdVerificationNeeded())
        } else {
            proceedConfirmArrival(tripId, stop, location)
                    .onErrorReturn { StopArrivalResult.ConfirmArrivalError(it) }
        }
    }

    /**
     * Only the two cancellation exceptions propagate; any other failure in the checks is swallowed
     * and the original location passes through unchanged.
     */
    private fun handleCancellation(tripId: String, stop: Stop, location: Location): Single<Location> {
        return checkIfTripStillExists(tripId, stop)
                .flatMap {
                    checkForPostPickupCancellation(tripId, stop, location)
                }
                .onErrorResumeNext {
                    when (it) {
                        is TripCancelledException, is PostPickupCancelledException -> Single.error(it)
                        else -> Single.just(location)
                    }
                }
    }

    /**
     * Records the detection with the stop's fraud-detection source name, then stops the flow
     * without updating any stop or activity status.
     */
    private fun handleFakeLocation(tripId: String, stop: Stop, location: Location): Single<StopArrivalResult> {
        mockLocationAnalyticsManager.logMockLocationDetected(tripId, stop.stopId, LocationInfo(location), stop.fraudDetectionSource().name)
        return Single.just(StopArrivalResult.MockLocationFound())
    }

    private fun checkIfTripStillExists(tripId: String, stop: Stop): Single<String> {
        val stopOrder = stop.seqNo
        // Only the first stop in sequence checks the trip's lite data; a trip already marked
        // completed there is treated as cancelled. A failed lookup lets the flow continue.
        return if (stopOrder == 1) {
            chainTripRepository.getTripDetailsLiteData(tripId)
                    .flatMap {
                        if (it.isCompleted()) Single.error(TripCancelledException())
                        else Single.just(tripId)
                    }
                    .onErrorResumeNext {
                        when (it) {
                            is TripCancelledException -> Single.error(it)
                            else -> Single.just(tripId)
                        }
                    }
        } else {
            Single.just(tripId)
        }
    }

    private fun checkForPostPickupCancellation(tripId: String, stop: Stop, location: Location): Single<Location> {
        // The cold-chain check applies only to customer drop-offs holding perishable tasks. A
        // failed check is treated as an empty list, while a non-empty list aborts arrival with
        // PostPickupCancelledException carrying that list.
        return if (stop.isCustomerDropOff() && stop.containsPerishableTask()) {
            coldChainInteractor
                    .handleColdChainCancellingOnConfirmArrival(tripId, location)
                    .onErrorResumeNext { Single.just(listOf()) }
                    .flatMap {
                        when {
                            it.isNotEmpty() -> {
                                Single.error(PostPickupCancelledException(it))
                            }
                            else -> Single.just(location)
                        }
                    }
        } else {
            Single.just(location)
        }
    }

    /**
     * The request event is logged as soon as this method is called, even if the returned Single is
     * never subscribed; the result or error events are logged when the call finishes.
     */
    fun fetchPickReadyStatus(tripId: String, taskIds: List<String>, stopId: String): Single<PickupReadyStatusResponse> {
        chainingStopAnalyticsManager.pickReadyStatusRequested(tripId, taskIds, stopId)
        return chainTripRepository.getPickReadyStatus(tripId, taskIds, stopId)
                .doOnError { chainingStopAnalyticsManager.pickReadyStatusError(tripId, taskIds, it) }
                .doOnSuccess { response -> chainingStopAnalyticsManager.pickReadyStatusResult(tripId, response) }
    }

    fun confirmArrival(tripId: String, stop: Stop, location: Location): Completable {
        // Only the first activity and its tasks are considered for the shopper path. Stops without
        // activities or tasks take the plain status update below.
        if (stop.isStoreShopper() && stop.activities.isNotEmpty() && stop.activities.first().taskDetailsList.isNotEmpty()) {
            val activity = stop.activities.first()
            val tasks = activity.taskDetailsList
            // If any task's shopping status equals the ERROR name, the server arrival call is
            // skipped and statuses change only locally.
            val isOnErrorState = tasks.any { it.shoppingTaskDetails?.status == ShoppingStatus.ERROR.name }
            val stopId = stop.stopId
            val activityId = activity.activityId
            val taskIds = tasks.map { it.taskId }

            return if (isOnErrorState) {
                updateStopAndActivityLocally(tripId, stopId, activityId, taskIds)
            } else {
                // Normal shopper path: the server arrival update must complete before tasks are
                // set to IN_PROGRESS locally.
                updateStopAndActivityStatus(tripId, stop, location)
                        .andThen(updateShoppingToInProgress(taskIds))
            }
        }
        return updateStopAndActivityStatus(tripId, stop, location)
    }

    private fun updateStopAndActivityLocally(tripId: String, stopId: String, activityId: String, taskIds: List<String>): Completable {
        // A single timestamp is shared so the stop's ARRIVED time and the activity's INPROGRESS
        // time match exactly.
        val timestamp = dateUtilsWrapper.getCurrentTimeEpoch()
        return stopRepository.updateStopStatusLocally(tripId, stopId, StopStatus.ARRIVED.name, timestamp)
                .flatMap {
                    activityRepository.updateStatusLocally(activityId, ActivityStatus.INPROGRESS.name, timestamp)
                }
                .flatMapCompletable {
                    updateShoppingToInProgress(taskIds)
                }
                .doOnError { loggerContract.printErrorLog(StopArrivalInteractor::class.java.simpleName, it, "Unable to set activity & stop status locally on shop error") }
    }

    private fun updateStopAndActivityStatus(tripId: String, stop: Stop, location: Location): Completable {
        // Captured when the method is called, not at subscription, and reused for both the arrival
        // update and the next-activity lookup.
        val timestamp = dateUtilsWrapper.getCurrentTimeEpoch()
        // Steps run in sequence: server arrival update, success analytics, next pending activity
        // lookup, then the call-customer time. An error at any step is logged and ends the chain,
        // so later steps never run.
        return stopRepository
                .statusArrived(tripId, stop.stopId, location.toLatLong(), timestamp)
                .doOnSuccess { chainingStopAnalyticsManager.confirmStopArrivalSuccess(it) }
                .flatMap { currentChainTripInteractor.getNextPendingActivity(tripId, stop, timestamp, location.toLatLong()) }
                .flatMapCompletable {
                    setCurrentTime()
                }
                .doOnError { chainingStopAnalyticsManager.confirmStopArrivalError(it, "Error on confirm arrival at storeId ${stop.stopId}, tripId $tripId") }
                .doOnComplete { chainingStopAnalyticsManager.confirmStopArrivalComplete() }
                .doOnComplete {
                    // Compared by enum name string, so only stops whose type is exactly STORE
                    // record the arrived-at-store time, and only after the whole chain completes.
                    if (stop.type == StopType.STORE.name) {
                        tripRepository.setArrivedAtStoreTime()
                    }
                }
    }

    private fun updateShoppingToInProgress(taskIds: List<String>): Completable {
        // Updates local storage only; ignoreElement discards the emitted value and keeps just
        // completion or error.
        return taskDetailRepository.updateShoppingTaskStatusLocalOnly(taskIds, ShoppingStatus.IN_PROGRESS).ignoreElement()
    }

    /**
     * fromAction defers the call until subscription, so it runs only after the preceding steps in
     * updateStopAndActivityStatus succeed.
     */
    private fun setCurrentTime(): Completable = Completable.fromAction { callCustomerRepository.setCurrentTime() }

}
