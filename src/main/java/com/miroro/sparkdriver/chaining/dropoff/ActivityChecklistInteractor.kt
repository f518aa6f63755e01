/*
 * Drives the drop-off checklist for a stop: it completes or rejects activities and stops, submits
 * proof of delivery, validates or skips the return driver PIN, and stores checklist state per
 * stop. Most methods pass RxJava streams straight through to a repository. The combined flows
 * first fetch the device's last location and take one epoch time, then update the activity before
 * the stop, and send success or error events to analyticsManager. The current activity id is kept
 * in ActivityRepository; checkAndSetActivityToInProgress sets it and clearCurrentActivityId clears
 * it.
 */
package com.miroro.sparkdriver.chaining.dropoff

import android.annotation.SuppressLint
import com.miroro.sparkdriver.analytics.DriverPinAnalyticsManager
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.ProofOfDeliveryInteractor
import com.miroro.sparkdriver.chaining.dropoff.proofofdelivery.model.ProofOfDeliveryConfirmationArgs
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ActivityChecklistAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository
import com.miroro.sparkdriver.chaining.repository.dropoff.ActivityChecklistStateRepository
import com.miroro.sparkdriver.chaining.repository.pin.PinRepository
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.data.UpdateIndependentPreferencesRepository
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.chaining.loadedLocation.LoadedLocationRequest
import com.miroro.sparkdriver.data.model.chaining.pin.PinResponse
import com.miroro.sparkdriver.data.model.chaining.pin.PinStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.common.ActivityNotFoundException
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import com.miroro.sparkdriver.extensions.isInProgress
import com.miroro.sparkdriver.extensions.isTypeDropOff
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.trips.CallCustomerRepository
import com.miroro.sparkdriver.tracking.AppLocationManager
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ActivityChecklistInteractor(
    val stopRepository: StopRepository,
    private val callCustomerRepository: CallCustomerRepository,
    private val updateIndependentPreferencesRepository: UpdateIndependentPreferencesRepository,
    val dateUtilsWrapper: DateUtilsWrapper,
    private val chainingTripRepository: ChainingTripRepository,
    val activityRepository: ActivityRepository,
    private val driverInteractor: DriverInteractor,
    private val taskDetailRepository: TaskDetailRepository,
    private val activityChecklistStateRepository: ActivityChecklistStateRepository,
    val analyticsManager: ActivityChecklistAnalyticsManager,
    private val pinRepository: PinRepository,
    private val driverPinAnalyticsManager: DriverPinAnalyticsManager,
    private val appLocationManager: AppLocationManager,
    private val podInteractor: ProofOfDeliveryInteractor
) {

    /**
     * Forwards to statusCompleted, which takes location before timeStamp, unlike this method.
     * Every caller in this class passes NOT_AVAILABLE except confirmDelivery, which forwards its
     * own pinStatus.
     */
    fun completeStop(currentTripId: String, stopId: String, timeStamp: Long, location: LatLong, pinStatus: PinStatus = PinStatus.NOT_AVAILABLE) =
        stopRepository.statusCompleted(currentTripId, stopId, location, timeStamp, pinStatus)

    /**
     * The status is sent as the string name of ActivityStatus.COMPLETED, not as the enum. Callers
     * chain the result with flatMap and andThen, so it is a Single.
     */
    fun markActivityComplete(
        tripId: String,
        stopId: String,
        activityId: String,
        location: LatLong,
        timeStamp: Long
    ) = activityRepository.updateActivityStatus(
        tripId, stopId, activityId, location, ActivityStatus.COMPLETED.name, timeStamp)

    /**
     * Order matters: the activity is marked complete only after the POD status submission
     * completes, and the stored POD list for the task is deleted only after that update succeeds.
     * If any step fails, the later steps do not run, so the list is kept.
     */
    fun postActivityCompleteWithPod(
        currentTripId: String,
        taskId: String,
        orderId: String,
        stopId: String,
        activityId: String,
        podDeliveryConfirmationArgs: ProofOfDeliveryConfirmationArgs
    ): Completable {

        // A missing location falls back to 0.0, 0.0 through toLatLong. A missing delivery
        // time falls back to the current time.
        val location = podDeliveryConfirmationArgs.location.toLatLong()
        val timeStamp = podDeliveryConfirmationArgs.proofOfDeliveryTime ?: dateUtilsWrapper.getCurrentTimeEpoch()

        // The markActivityComplete Single is built here, before the submission runs. Subscription
        // to it waits until submitTaskPodStatus completes.
        return podInteractor.submitTaskPodStatus(
            currentTripId,
            taskId,
            orderId,
            stopId,
            activityId,
            podDeliveryConfirmationArgs
        )
            .andThen(
                markActivityComplete(
                    currentTripId,
                    stopId,
                    activityId,
                    location,
                    timeStamp
                )
            )
            .flatMapCompletable {
                // The value emitted by the activity update is ignored; it only gates the deletion.
                podInteractor.deleteProofOfDeliveryListByTaskId(taskId)
            }
    }

    /**
     * The receiver is nullable so that one conversion serves both the optional POD location and
     * the non-null result of fetchLocation.
     */
    private fun LocationDetails?.toLatLong(): LatLong {
        return if (this != null) LatLong(latitude, longitude) else LatLong(0.0, 0.0)
    }

    /**
     * Sets the current activity id only after getActivity succeeds, and does so even when the
     * activity is already in progress. In that case the stored activity is returned with no
     * location fetch; otherwise setInProgress gets the fetched location and the current time.
     */
    fun checkAndSetActivityToInProgress(
        tripId: String,
        stopId: String,
        activityId: String
    ): Single<Activity> {
        return activityRepository.getActivity(activityId).flatMap { activity ->
            activityRepository.setCurrentActivityId(activityId)
            if (activity.isInProgress()) {
                Single.just(activity)
            } else {
                fetchLocation().flatMap {

                    activityRepository.setInProgress(
                        tripId,
                        stopId,
                        activityId,
                        it.toLatLong(),
                        dateUtilsWrapper.getCurrentTimeEpoch()
                    )
                }
            }
        }
    }

    fun clearChecklistState(): Completable {
        return activityChecklistStateRepository.clearChecklistState()
    }

    /**
     * Counterpart to the setCurrentActivityId call made in checkAndSetActivityToInProgress.
     */
    fun clearCurrentActivityId() {
        activityRepository.clearCurrentActivityId()
    }

    fun confirmDelivery(
        currentTripId: String,
        stopId: String,
        activityId: String,
        pinStatus: PinStatus = PinStatus.NOT_AVAILABLE
    ): Single<Stop> {
        // The time is taken once, before the location fetch, so the activity and the stop get the
        // same timestamp.
        val timeStamp = dateUtilsWrapper.getCurrentTimeEpoch()
        // Location, then activity completion, then stop completion. The analytics hooks sit inside
        // flatMap, so they report failures of either update but not a failed location fetch.
        return fetchLocation()
            .flatMap { location ->
                markActivityComplete(currentTripId, stopId, activityId, location.toLatLong(), timeStamp)
                    .flatMap { completeStop(currentTripId, stopId, timeStamp, location.toLatLong(), pinStatus) }
                    .doOnSuccess {
                        analyticsManager
                            .onConfirmDropoffSuccess(currentTripId, stopId, activityId)
                    }
                    .doOnError {
                        analyticsManager.onConfirmDropoffError(
                            it,
                            currentTripId,
                            stopId,
                            activityId
                        )
                    }
            }
    }

    /**
     * Completes only the activity with POD and records activity analytics. Unlike
     * confirmDeliveryWithPod, it never marks the stop complete.
     */
    fun confirmDeliveryWithPODForSingleActivityAndTask(
        currentTripId: String,
        taskId: String,
        orderId: String,
        stopId: String,
        activityId: String,
        podArgs: ProofOfDeliveryConfirmationArgs
    ): Completable {
        return postActivityCompleteWithPod(
            currentTripId,
            taskId,
            orderId,
            stopId,
            activityId,
            podArgs
        ).doOnComplete {
            analyticsManager.onCompleteActivitySuccess(
                currentTripId,
                stopId,
                activityId
            )
        }.doOnError {
            analyticsManager.onCompleteActivityError(
                it,
                currentTripId,
                stopId,
                activityId
            )
        }
    }

    fun confirmDeliveryWithPod(
        currentTripId: String,
        taskId: String,
        stopId: String,
        activityId: String,
        orderId: String,
        podDeliveryConfirmationArgs: ProofOfDeliveryConfirmationArgs
    ): Single<Stop> {
        val timeStamp = dateUtilsWrapper.getCurrentTimeEpoch()
        return fetchLocation()
            .flatMap { location ->
                val updatedPodDeliveryConfirmationArgs = podDeliveryConfirmationArgs.copy(
                    location = podDeliveryConfirmationArgs.location ?: location,
                    proofOfDeliveryTime = podDeliveryConfirmationArgs.proofOfDeliveryTime ?: timeStamp
                )
                postActivityCompleteWithPod(
                    currentTripId,
                    taskId,
                    orderId,
                    stopId,
                    activityId,
                    updatedPodDeliveryConfirmationArgs
                )
                    .andThen(
                        completeStop(
                            currentTripId,
                            stopId,
                            timeStamp,
                            location.toLatLong(),
                            PinStatus.NOT_AVAILABLE
                        )
                    ).doOnSuccess {
                        analyticsManager
                            .onConfirmDropoffWithPodSuccess(currentTripId, stopId, activityId)
                    }
                    .doOnError {
                        analyticsManager
                            .onConfirmDropoffWithPodError(it, currentTripId, stopId, activityId)
                    }
            }
    }

    fun confirmReturnDriverPinCode(
        tripId: String,
        stopId: String,
        activityType: String
    ): Single<PinResponse> {
        // The request event is logged on every subscription, so resubscribing logs it again. The
        // success event receives the PinResponse.
        return pinRepository.validateDriverPin(tripId, stopId, activityType)
            .doOnSubscribe { driverPinAnalyticsManager.logDriverPinRequest(tripId, stopId, activityType) }
            .doOnError { driverPinAnalyticsManager.logDriverPinError(tripId, stopId, activityType, it) }
            .doOnSuccess { driverPinAnalyticsManager.logDriverPinSuccess(tripId, stopId, activityType, it) }
    }

    fun fetchChecklistState(stopId: String): Single<ActivityChecklistState> {
        return activityChecklistStateRepository.getCheckListState(stopId)
    }

    fun fetchCurrentTripId(): Single<String> {
        return chainingTripRepository.fetchCurrentTripId()
    }

    fun fetchDriverUserId(): Single<String> {
        return driverInteractor.getDriver().map { it.driverUserId }
    }

    fun fetchLoadedLocation(
        taskIds: List<String>,
        requestIdentifiers: List<TaskInfoItem>,
        stopId: String,
        tripId: String
    ): Single<Map<String, LoadedLocationType>> {
        // Analytics receive the raw response list before it is turned into a map.
        val request = LoadedLocationRequest(taskIds, requestIdentifiers)
        return taskDetailRepository.fetchLoadedLocation(request)
            .doOnSubscribe {
                analyticsManager.onLoadedLocationRequested(taskIds, stopId, tripId, requestIdentifiers)
            }
            .doOnError { analyticsManager.onLoadedLocationError(it, request) }
            .doOnSuccess {
                analyticsManager.onLoadedLocationSuccess(it, stopId, tripId, taskIds)
            }
            .map { list ->
                list.mapNotNull { item -> item.loadedLocation?.let { item.taskId to it } }.toMap()
            }
    }

    /**
     * Only the lint warning is suppressed; this method makes no permission check of its own.
     */
    @SuppressLint("MissingPermission")
    fun fetchLocation(): Single<LocationDetails> {
        return appLocationManager.fetchLastLocationDetails()
    }


    fun fetchStop(stopId: String): Single<Stop> {
        return stopRepository.getStop(stopId)
    }

    fun fetchStopAndActivity(stopId: String, activityId: String): Single<Pair<Stop, Activity>> {
        // Takes the first activity whose id matches. If the stop has none, it emits
        // ActivityNotFoundException instead of a null pair.
        return fetchStop(stopId)
            .flatMap { stop ->
                val currentActivity = stop.activities.firstOrNull { it.activityId == activityId }
                if (currentActivity != null) {
                    Single.just(stop to currentActivity)
                } else {
                    Single.error(ActivityNotFoundException(activityId))
                }
            }
    }

    /**
     * Synchronous counterpart to fetchCurrentTripId. It throws instead of emitting an error when
     * the repository has no current trip.
     */
    @Throws(TripNotFoundException::class)
    fun getCurrentTripId() = chainingTripRepository.getCurrentTripId() ?: throw TripNotFoundException()

    fun getRemainingWaitDurationForReturn(returnWaitTime: Long): Long {
        return callCustomerRepository.getRemainingTime(returnWaitTime)
    }

    fun getWaitTillTimeForReturn(returnWaitTime: Long): Long {
        return callCustomerRepository.getWaitTillTimeForReturn(returnWaitTime)
    }

    fun isLastProofOfDeliveryTimeStampExpiredForDriver(driverUserId: String): Boolean {
        val lastPhotoInstructionsDisplayTimeStamp =
            updateIndependentPreferencesRepository.getPhotoInstructionsDisplayTimeStamp(driverUserId)
        // Example: a display at time 0 and a current time of 604,800,000 give a diff equal to the
        // threshold, so the result is true. The Int constant fits without overflow and is widened
        // for the Long comparison.
        val diff = dateUtilsWrapper.getCurrentTimeEpoch() - lastPhotoInstructionsDisplayTimeStamp
        // Expired once 7 days (in milliseconds) have passed since the last display
        return diff >= (24 * 7 * 60 * 60 * 1000)
    }

    /**
     * The caller supplies the timestamp; only the location is fetched here. Analytics cover only
     * the stop update, not the location fetch.
     */
    fun markStopAsCompleted(currentTripId: String, stopId: String, timeStamp: Long): Single<Stop> {
        return fetchLocation().flatMap {
            completeStop(currentTripId, stopId, timeStamp, it.toLatLong(), PinStatus.NOT_AVAILABLE)
                .doOnSuccess {
                    analyticsManager.onCompleteStopSuccess(currentTripId, stopId)
                }.doOnError {
                    analyticsManager.onCompleteStopError(it, currentTripId, stopId)
                }
        }
    }

    fun markStopAsRejectedLocally(tripId: String, stopId: String): Single<Stop> {
        // A local status change that needs no location, stamped with the current time.
        return stopRepository.statusRejectedLocally(
            tripId,
            stopId,
            dateUtilsWrapper.getCurrentTimeEpoch()
        ).doOnSuccess {
            analyticsManager.onStopLocallyRejected(tripId, stopId)
        }.doOnError {
            analyticsManager.onStopLocallyRejectedError(it, tripId, stopId)
        }
    }

    fun onAddressNotFound(tripId: String, taskId: String?) {
        analyticsManager.onAddressNotFound(tripId, taskId)
    }

    fun rejectSingleActivity(
        tripId: String,
        stopId: String,
        activityId: String,
        location: LatLong,
        reasonCode: String
    ): Completable {
        val timeStamp = dateUtilsWrapper.getCurrentTimeEpoch()
        // The caller supplies the location; the time is taken when this method is called.
        // ignoreElement keeps only completion or error for the caller.
        return activityRepository.rejectActivityUpdate(
            tripId,
            stopId,
            activityId,
            location,
            reasonCode,
            timeStamp
        ).doOnSuccess {
            analyticsManager.onActivityRejectedSuccess(
                tripId,
                stopId,
                activityId
            )
        }
            .doOnError {
                analyticsManager.onActivityRejectedError(it, tripId, stopId, activityId)
            }.ignoreElement()
    }

    /**
     * Only drop-off activities are marked rejected locally, all with the same timestamp.
     * flatMapSingle does not wait for one update to finish before starting the next, and toList
     * waits for all of them. Any failure stops the chain before the stop rejection is sent. A stop
     * with no drop-off activities still has its rejection sent, because toList then emits an empty
     * list.
     */
    fun rejectStop(tripId: String, stop: Stop, reasonCode: String): Completable {
        val timeStamp = dateUtilsWrapper.getCurrentTimeEpoch()
        return fetchLocation().flatMapCompletable { location ->
            Observable.defer {
                Observable.fromIterable(
                    stop.activities.filter { activity -> activity.isTypeDropOff() }.map { activity -> activity.activityId }
                )
            }.flatMapSingle { activityId ->
                activityRepository.updateStatusRejectedLocally(
                    activityId,
                    timeStamp
                )
            }.toList()
                .flatMapCompletable {
                    stopRepository.rejectStopUpdate(
                        tripId,
                        stop.stopId,
                        location.toLatLong(),
                        reasonCode,
                        timeStamp
                    ).ignoreElement()
                }
        }
    }

    /**
     * The state is keyed by stopId; fetchChecklistState reads it back with the same key.
     */
    fun saveChecklistState(
        stopId: String,
        checklistState: ActivityChecklistState
    ): Completable {
        return activityChecklistStateRepository.saveCheckListState(stopId, checklistState)
    }

    /**
     * Stores the current time for the current driver.
     * isLastProofOfDeliveryTimeStampExpiredForDriver measures from this value.
     */
    fun setProofOfDeliveryTimeStampForDriver(): Completable {
        return driverInteractor.getDriver().flatMapCompletable {
            Completable.fromAction {
                updateIndependentPreferencesRepository.setPhotoInstructionsDisplayTimeStamp(
                    it.driverUserId,
                    dateUtilsWrapper.getCurrentTimeEpoch()
                )
            }
        }
    }

    /**
     * True once the return wait timer has elapsed, being the negation of hasTimerNotElapsed. Null
     * handling is left to the repository.
     */
    fun shouldSkipDriverPin(returnWaitTime: Long?) =
        callCustomerRepository.hasTimerNotElapsed(returnWaitTime).not()

    fun skipReturnDriverPinValidation(
        tripId: String,
        stopId: String,
        activityType: String
    ): Completable {
        // Only logs the skip event, and only when subscribed. No repository or PIN state is
        // touched.
        return Completable.fromAction {
            driverPinAnalyticsManager.logDriverPinSkipped(tripId, stopId, activityType)
        }
    }

    fun updateStopIdvStatusLocally(
        tripId: String,
        stopId: String,
        idvStatus: IdvStatus
    ): Completable {
        return stopRepository.updateStopIdvStatusLocally(tripId, stopId, idvStatus)
    }

    /**
     * fromCallable defers the preference read and the clock read until after the driver is fetched
     * and the stream is subscribed.
     */
    fun validateIsLastProofOfDeliveryTimeStampExpiredForDriver(): Single<Boolean> {
        return driverInteractor.getDriver().flatMap {
            Single.fromCallable { isLastProofOfDeliveryTimeStampExpiredForDriver(it.driverUserId) }
        }
    }
}
