/*
 * Coordinates the driver's current chain trip over the trip, stop, activity and lite-trip
 * repositories, mostly by passing calls through as Rx Single or Completable values. The main flow
 * is task cancellation. checkAndCancelActivitiesLocally loads the current trip, and
 * checkAndUpdateActivityStatusAsCancelled checks the trip id and keeps only tasks tied to pending
 * pickup stops. verifyCancelledTaskData then strips those task ids from activities, and
 * checkAndUpdateStopAsCancelled re-reads the trip and cancels stops whose activities are all
 * cancelled. Analytics are logged at each outcome. The current trip id lives in
 * chainTripRepository, and completeTrip marks the lite trip completed before clearing it.
 */
package com.miroro.sparkdriver.chaining.repository.trip.interactor

import android.location.Location
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripLiteRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.common.CancelledTripDidNotMatchTaskError
import com.miroro.sparkdriver.data.model.common.CurrentTripNotSetException
import com.miroro.sparkdriver.data.model.common.NotEligibleForCancellationException
import com.miroro.sparkdriver.data.model.common.StopNotFoundException
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.extensions.asCompletable
import com.miroro.sparkdriver.extensions.isPickup
import com.miroro.sparkdriver.extensions.isPending
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList

class CurrentChainTripInteractor(
    private val chainTripRepository: ChainingTripRepository,
    private val stopRepository: StopRepository,
    private val activityRepository: ActivityRepository,
    private val chainingTripLiteRepository: ChainingTripLiteRepository,
    private val chainTripDetailsAnalyticsManager: ChainTripDetailsAnalyticsManager,
    private val dateUtilsWrapper: DateUtilsWrapper
) {

    /**
     * A stop with no activities also returns true, since all on an empty list is true. Statuses
     * are stored as strings and compared with the enum name.
     */
    private fun areAllActivitiesAreCancelled(stop: Stop): Boolean {
        return stop.activities.all { it.status == ActivityStatus.CANCELLED.name }
    }

    internal fun checkAndUpdateActivityStatusAsCancelled(
        chainTrip: ChainTrip,
        cancelledTripId: String,
        cancelledTasks: List<TaskData>
    ): Single<ChainTrip> {
        return when {
            // A mismatched trip id is logged and fails with CancelledTripDidNotMatchTaskError
            // before any local data is touched.
            chainTrip.tripId != cancelledTripId -> {
                chainTripDetailsAnalyticsManager.tripIdDidNotMatchForTaskCancellation(cancelledTripId, chainTrip.tripId)
                Single.error(CancelledTripDidNotMatchTaskError())
            }
            else -> {
                val eligibleTasks = getEligibleTasksForPickupCancellation(chainTrip, cancelledTasks)
                // No task on a pending pickup stop means the NotEligibleForCancellationException
                // path, which checkAndCancelActivitiesLocally turns into success.
                if (eligibleTasks.isEmpty()) {
                    Single.error(NotEligibleForCancellationException())
                } else {
                    // The set holds ids of stops where at least one activity was left with no task
                    // ids after removal.
                    verifyCancelledTaskData(chainTrip, eligibleTasks).flatMap { cancellableStopIds ->
                        checkAndUpdateStopAsCancelled(chainTrip.tripId, cancellableStopIds)
                    }
                }
            }
        }
    }

    private fun checkAndUpdateStopAsCancelled(
        tripId: String,
        cancellableStopIds: Set<String>
    ): Single<ChainTrip> {
        // Reads the trip again from local storage rather than reusing the chainTrip passed
        // earlier, so the all-cancelled check sees the stored activity statuses.
        return chainTripRepository.fetchLocalTripDetails(tripId).flatMap { trip ->
            val updatableStopIds = mutableSetOf<String>()
            trip.stops.forEach { stop ->
                if (cancellableStopIds.contains(stop.stopId)) {
                    if (areAllActivitiesAreCancelled(stop)) {
                        updatableStopIds.add(stop.stopId)
                    }
                }
            }
            if (updatableStopIds.isNotEmpty()) {
                // The emitted trip is the one fetched before the stop statuses were written, so
                // its stops still show their earlier statuses.
                updateStopAsCancelled(updatableStopIds).andThen(Single.just(trip))
            } else {
                Single.just(trip)
            }
        }
    }

    /**
     * Only this exception type is swallowed by checkAndCancelActivitiesLocally; every other error
     * still propagates.
     */
    internal fun ignoreError(e: Throwable): Boolean {
        return e is NotEligibleForCancellationException
    }

    private fun getEligibleTasksForPickupCancellation(chainTrip: ChainTrip, cancelledTasks: List<TaskData>): List<TaskData> {
        val eligibleTasks = mutableListOf<TaskData>()
        // Stops, then activities, then tasks are looped. A task whose id appears in two activities
        // is added twice, so the list can hold duplicates.
        chainTrip.stops.forEach { stop ->
            if (stop.isPickup() && stop.isPending()) {
                stop.activities.forEach { activity ->
                    cancelledTasks.forEach { taskData ->
                        if (activity.taskIds.contains(taskData.taskId)) {
                            eligibleTasks.add(taskData)
                        }
                    }
                }
            }
        }
        return eligibleTasks
    }

    fun getNextPendingActivity(
        tripId: String,
        stop: Stop,
        timestamp: Long? = null,
        location: LatLong = LatLong(0.0, 0.0)
    ): Single<Activity> {
        // With several activities the next pending one is only looked up. With one or none, the
        // single path also sets it in progress, using the default (0.0, 0.0) location when none is
        // given.
        return if (stop.activities.size > 1)
            activityRepository.getNextPendingActivityInStop(stop.stopId)
        else
            getNextPendingActivityAndSetToProgress(tripId, stop.stopId, timestamp, location)
    }

    private fun updateActivityAndGetCancelledStopIds(
        chainTrip: ChainTrip,
        cancelledTasks: List<TaskData>
    ): Set<String> {
        val stopIds = mutableSetOf<String>()
        // Every activity in the trip gets one repository write, including activities whose task
        // ids did not change.
        chainTrip.stops.forEach { stop ->
            stop.activities.forEach { activity ->
                val remainingTasks = ArrayList(activity.taskIds)
                cancelledTasks.forEach { taskData ->
                    if (activity.taskIds.contains(taskData.taskId))
                        remainingTasks.remove(taskData.taskId)
                }
                // An activity that already had no task ids also lands here, so its stop id is
                // added even if no task was removed. For example, taskIds [a, b] with cancelled
                // [a] leaves [b] and an update. With cancelled [a, b] it leaves [] and the
                // activity is marked cancelled.
                if (remainingTasks.isEmpty()) {
                    activityRepository.updateCancelledActivityDetails(activity.activityId, remainingTasks)
                    stopIds.add(stop.stopId)
                } else {
                    activityRepository.updateTaskIds(activity.activityId, remainingTasks)
                }
            }
        }
        return stopIds
    }

    private fun updateStopAsCancelled(
        cancellableStopIds: Set<String>
    ): Completable {
        // Each stop status update runs through flatMapSingle, and toList waits for all of them.
        // The Completable fails if any single update fails.
        return Observable.defer {
            Observable.fromIterable(cancellableStopIds)
                .flatMapSingle { stopId ->
                    stopRepository.updateStopStatusLocally(
                        stopId,
                        StopStatus.CANCELLED.name
                    )
                }
        }.toList().asCompletable()
    }

    private fun verifyCancelledTaskData(chainTrip: ChainTrip, cancelledTasks: List<TaskData>): Single<Set<String>> {
        // The repository writes run on each subscription, not at assembly. A throw inside the
        // update is delivered as onError by Single.create.
        return Single.create {
            it.onSuccess(updateActivityAndGetCancelledStopIds(chainTrip, cancelledTasks))
        }
    }

    fun checkAndCancelActivitiesLocally(cancelledTripId: String, cancelledTasks: List<TaskData>): Single<ChainTrip> {
        // With no current trip set, CurrentTripNotSetException propagates without any analytics
        // call.
        return getCurrentTrip().flatMap { trip ->
            checkAndUpdateActivityStatusAsCancelled(trip, cancelledTripId, cancelledTasks)
                .doOnSuccess {
                    chainTripDetailsAnalyticsManager.logStopUpdatedLocallyAsCancelled(trip, cancelledTasks)
                }.doOnError {
                    // doOnError sits before onErrorResumeNext, so even the ignored
                    // NotEligibleForCancellationException is logged as an error before being
                    // turned into the unchanged trip.
                    chainTripDetailsAnalyticsManager.logStopUpdatedLocallyAsCancelledError(trip, cancelledTasks, it)
                }.onErrorResumeNext { error: Throwable ->
                    if (ignoreError(error)) Single.just(trip) else Single.error(error)
                }
        }
    }

    fun clearCurrentTrip(): Completable {
        return chainTripRepository.deleteCurrentTrip()
    }

    fun completeTrip(): Completable {
        // If no trip id is set, the TripNotFoundException stops the chain, so the lite trip is not
        // completed and the current trip is not cleared. The completion analytics event is logged
        // before setTripLiteToCompleted is subscribed.
        return getCurrentTripId()
            .flatMapCompletable { tripId ->
                chainTripDetailsAnalyticsManager.logTripCompleted(tripId)
                setTripLiteToCompleted(tripId)
            }
            .andThen(clearCurrentTrip())
    }

    fun getCurrentActivity(): Single<Activity> {
        return activityRepository.getCurrentActivity()
    }

    fun getCurrentStop(): Single<Stop> {
        // A null stored stop id becomes StopNotFoundException instead of a repository call.
        return stopRepository.getCurrentStopId()?.let { id ->
            stopRepository.getStop(id)
        } ?: Single.error(StopNotFoundException())
    }

    fun getCurrentTrip(): Single<ChainTrip> {
        // Only a null id is rejected here; getCurrentTripId also rejects an empty one.
        return chainTripRepository.getCurrentTripId()?.let { currentTripId ->
            chainTripRepository.fetchLocalTripDetails(currentTripId)
        } ?: Single.error(CurrentTripNotSetException())
    }

    /**
     * Returns the id of the current trip if set.
     * Otherwise returns a single error with TripNotFoundException()
     */
    fun getCurrentTripId(): Single<String> {
        return Single.create {
            // The id is read when subscribed, so a reused Single sees any later setCurrentTripId
            // change.
            val currentTripId = chainTripRepository.getCurrentTripId()
            if (currentTripId.isNullOrEmpty()) {
                it.onError(TripNotFoundException())
            } else {
                it.onSuccess(currentTripId)
            }
        }
    }

    fun getDisplayTripId(tripId: String): Single<String> {
        return chainTripRepository.getDisplayTripId(tripId)
    }

    fun getLastActivity(stopId: String): Single<Activity> {
        return activityRepository.getLastActivity(stopId)
    }

    fun getNextPendingActivityAndSetToProgress(
        tripId: String,
        stopId: String,
        timestamp: Long?,
        location: LatLong
    ) : Single<Activity> {
        // A null timestamp is replaced with the current epoch time when this method is called, not
        // when the Single is subscribed.
        return activityRepository.getNextActivityAndSetToInProgress(
            tripId, stopId, timestamp ?: dateUtilsWrapper.getCurrentTimeEpoch(), location
        )
    }

    fun getTripDetailsLite(tripId: String): Single<ChainTripDetailLite> {
        return chainTripRepository.fetchTripDetailLite(tripId)
    }

    fun getTripFromId(tripId: String): Single<ChainTrip> {
        return chainTripRepository.fetchLocalTripDetails(tripId)
    }

    fun getTripFromRemote(tripId: String): Single<ChainTrip> {
        return chainTripRepository.fetchTripDetailsFromRemote(tripId)
    }

    fun postLocation(
        location: Location,
        driver: Driver,
        tripId: String? = null,
        stopId: String? = null
    ): Completable {
        return chainTripRepository
            .postLocation(location, driver, tripId, stopId)
            .doOnSubscribe {
                // Logged when subscribed, so each retry or resubscription records a new request.
                chainTripDetailsAnalyticsManager.postLocationRequested(tripId, stopId, location)
            }
            .doOnError {
                // Error and success hooks each receive the same ids and location passed to the
                // request, and either may be null for the ids.
                chainTripDetailsAnalyticsManager.postLocationError(
                    tripId, stopId, location, it
                )
            }
            .doOnComplete {
                chainTripDetailsAnalyticsManager.postLocationSuccess(tripId, stopId, location)
            }
    }

    fun setCurrentActivityId(activityId: String) {
        activityRepository.setCurrentActivityId(activityId)
    }

    fun setCurrentStop(stopId: String): Single<String> {
        return stopRepository.setCurrentStop(stopId)
    }

    fun setCurrentTripId(tripId: String): Single<String> {
        return chainTripRepository.setCurrentTripId(tripId)
    }

    fun setTripLiteToCompleted(tripId: String) : Completable {
        // Called by completeTrip before the current trip is cleared; it can also be called
        // directly with any trip id.
        return chainingTripLiteRepository.setTripLiteToCompleted(tripId)
    }
}
