/*
 * Keeps the stored current trip in step with its tasks and proofs of delivery, and wraps each Rx
 * chain so analytics hear of the request on subscribe and of its success or error. getCurrentTrip
 * is the base read that the other trip-reading methods build on, so its analytics events fire
 * inside theirs too. Clearing removes proofs of delivery first, then the trip, then the current
 * task. Setting a trip first drops a current task that isn't part of it.
 */
package com.miroro.sparkdriver.data.trip

import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.analytics.CurrentTripAnalytics
import io.reactivex.Completable
import io.reactivex.Single

class CurrentTripInteractor(
    private val tripRepository: TripRepository,
    private val taskRepository: TaskRepository,
    private val proofOfDeliveryRepository: ProofOfDeliveryRepository,
    private val currentTripAnalytics: CurrentTripAnalytics
) {

    fun getCurrentTrip(): Single<Trip> {
        val currentTripObservable: Single<Trip> = tripRepository.currentTrip
                .doOnSubscribe { currentTripAnalytics.currentTripRequested() }
        return currentTripObservable.doOnSuccess(currentTripAnalytics::currentTripResult)
                .doOnError(currentTripAnalytics::currentTripError)
    }

    fun getCurrentTripWithTasks(): Single<Trip> {
        val currentTrip = getCurrentTrip()
        // Sets the delivery tasks on the fetched Trip object itself and emits that same instance,
        // so the stored trip is not re-read.
        return currentTrip.flatMap {trip ->
             taskRepository.getDeliveryManifest(trip.tripId)
                    .map {tripTasks ->
                        trip.deliveryTasks = tripTasks
                        trip
                    }
        }.doOnSubscribe { currentTripAnalytics.currentTripWithTasksRequested() }
        .doOnSuccess(currentTripAnalytics::currentTripWithTasksResult)
        .doOnError(currentTripAnalytics::currentTripWithTasksError)
    }

    fun clearCurrentTrip(): Completable {
        return getCurrentTrip()
                .flatMapCompletable { trip -> proofOfDeliveryRepository.deleteListProofOfDeliveryByTrip(trip.tripId) }
                .andThen(tripRepository.deleteCurrentTrip())
                .andThen(taskRepository.deleteCurrentTask())
                .onErrorResumeNext { taskRepository.deleteCurrentTask() }
                .doOnSubscribe { currentTripAnalytics.clearCurrentTripRequested() }
                .doOnComplete(currentTripAnalytics::clearCurrentTripResult)
                .doOnError(currentTripAnalytics::clearCurrentTripError)
    }

    fun clearCurrentTripIfInvalid(tripIds: List<String>): Completable {
        return getCurrentTrip()
                .flatMapCompletable {
                    // A trip whose id is in the list is kept; any other id runs the full clear
                    // chain.
                    if (tripIds.contains(it.tripId)) {
                        Completable.complete()
                    } else {
                        clearCurrentTrip()
                    }
                }
                .onErrorComplete()
                .doOnSubscribe { currentTripAnalytics.clearCurrentTripIfInvalidRequested() }
                .doOnComplete(currentTripAnalytics::clearCurrentTripIfInvalidResult)
                .doOnError(currentTripAnalytics::clearCurrentTripIfInvalidError)
    }

    fun setCurrentTrip(trip: Trip): Single<Trip> {
        // If the task check fails, for example when there is no current task, the error is logged
        // and then completed, so the new trip is still saved. A current task whose orderId matches
        // a shopping task's customerOrderNumber is kept.
        return taskRepository.currentTask
                .flatMapCompletable {
                    // Keep the current task only if it belongs to the new trip
                    if (trip.deliveryTasks.any {task -> task.orderId == it.orderId} ||
                            trip.shoppingTasks.any { task -> task.customerOrderNumber == it.orderId}) {
                        Completable.complete()
                    } else {
                        taskRepository.deleteCurrentTask()
                    }
                }.doOnError(currentTripAnalytics::setCurrentTripCurrentTaskCheckError)
                .onErrorComplete()
                .andThen(tripRepository.setCurrentTrip(trip))
                .doOnSubscribe { currentTripAnalytics.setCurrentTripRequested() }
                .doOnSuccess(currentTripAnalytics::setCurrentTripResult)
                .doOnError(currentTripAnalytics::setCurrentTripError)
    }
}
