/*
 * Coordinates postponing or rescheduling one delivery task: a remote call runs first, then local
 * task and trip records are cleaned up. Postponing only clears the current task. Rescheduling
 * filters the task out of the trip's deliveries and either keeps the shortened trip as current or
 * deletes the trip entirely. Analytics events wrap each chain, so success is logged only after the
 * local cleanup finishes as well.
 */
package com.miroro.sparkdriver.features.trips.reschedule

import android.location.Location
import com.miroro.sparkdriver.analytics.RescheduleAnalyticsManager
import com.miroro.sparkdriver.data.model.RescheduleTaskRequest
import com.miroro.sparkdriver.data.model.RescheduleTrip
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.reasons.ReasonCodesRepository
import com.miroro.sparkdriver.data.reschedule.RescheduleRepository
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class RescheduleInteractor(
    val tripRepository: TripRepository,
    val taskRepository: TaskRepository,
    private val rescheduleAnalyticsManager: RescheduleAnalyticsManager,
    private val reasonCodesRepository: ReasonCodesRepository,
    private val rescheduleRepository: RescheduleRepository,
    private val currentTripInteractor: CurrentTripInteractor
) {

    /**
     * The current trip is set only after the task deletion completes. The Single's value is
     * discarded, and a failed deletion means the trip is never set.
     */
    fun deleteTasksAndSetCurrentTrip(newTrip: Trip, vararg taskIds: String): Completable {
        return taskRepository.deleteTasksByTaskIds(arrayOf(*taskIds)).andThen(currentTripInteractor.setCurrentTrip(newTrip).toCompletable())
    }

    fun deleteTasksAndTrip(trip: Trip, vararg taskIds: String): Completable {
        // Each step runs only after the previous one completes, in this order: tasks, current
        // task, trip, then trip lite. An error stops the rest of the chain.
        return taskRepository.deleteTasksByTaskIds(arrayOf(*taskIds)).andThen(taskRepository.deleteCurrentTask()).andThen(tripRepository.deleteTripFromDB(trip)).andThen(tripRepository.deleteTripLiteFromDB(trip))
    }

    fun loadReasonCodes(): Single<Pair<List<ReturnReason>, List<ReturnReason>>> {
        val returnReasonsPostponed = reasonCodesRepository.getReasonCodesForPostpone()
        val returnReasonsReschedule = reasonCodesRepository.getReasonCodesForReschedule()

        // Both reason lists are requested, and the pair is emitted only when both succeed, with
        // postponed first and reschedule second. An error from either source fails the whole
        // Single.
        return Single.zip(returnReasonsPostponed, returnReasonsReschedule, BiFunction { postponed, reschedule ->
            Pair(postponed, reschedule)
        })
    }

    fun postponeTask(trip: Trip, task: Task, returnReason: ReturnReason, location: Location): Completable {
        // The current task is cleared only after the repository postpone succeeds.
        return taskRepository.postponeTask(trip, task, returnReason, location)
            .flatMapCompletable { taskRepository.deleteCurrentTask() }
            .doOnSubscribe { rescheduleAnalyticsManager.logPostponeTaskRequested(trip, task) }
            .doOnComplete { rescheduleAnalyticsManager.logPostponeTaskSuccess(trip, task) }
            .doOnError { rescheduleAnalyticsManager.logPostponeTaskError(trip, task, it.message) }
    }

    fun rescheduleTask(currentTrip: Trip, task: Task, reasonCode: String): Completable {
        // The request carries exactly one trip containing a single order id, plus the given reason
        // code.
        return rescheduleRepository.rescheduleTasks(RescheduleTaskRequest(listOf(RescheduleTrip(currentTrip.tripId, listOf(task.orderId))), reasonCode))
            .flatMapCompletable {
                // Tasks are matched by id, so a trip with deliveries [A, B] leaves [B] when A is
                // rescheduled. A trip holding only A leaves an empty list.
                val updatedTasks = currentTrip.deliveryTasks.filter { it.id != task.id }
                // Keep the trip while other deliveries remain, otherwise remove it entirely
                if (updatedTasks.isNotEmpty()) {
                    // This changes the caller's trip object in place before it is stored as the
                    // current trip.
                    currentTrip.deliveryTasks = updatedTasks
                    deleteTasksAndSetCurrentTrip(currentTrip, task.id)
                } else {
                    deleteTasksAndTrip(currentTrip, task.id)
                }
            }
            .doOnSubscribe { rescheduleAnalyticsManager.logRescheduleTaskRequested(currentTrip, task) }
            .doOnComplete { rescheduleAnalyticsManager.logRescheduleTaskSuccess(currentTrip, task) }
            .doOnError { rescheduleAnalyticsManager.logRescheduleTaskError(currentTrip, task, it.message) }
    }
}
