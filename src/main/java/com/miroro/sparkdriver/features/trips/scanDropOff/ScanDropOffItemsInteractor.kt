/*
 * Serves the drop-off scan screen. It loads the current trip with its deliverable tasks, makes
 * sure a task has its containers loaded, and sends container status updates. Updates go one of two
 * ways: updateContainer posts through ToteRepository and then marks the task current, while
 * updateContainerForChaining posts through ChainToteRepository. Both log a request analytics event
 * at once, then log a result or error event when the returned Completable finishes.
 */
package com.miroro.sparkdriver.features.trips.scanDropOff

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.tote.ToteRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.asSingle
import com.miroro.sparkdriver.extensions.fulfillmentType
import com.miroro.sparkdriver.sharedprefs.DriverRepository

import io.reactivex.Completable
import io.reactivex.Single

class ScanDropOffItemsInteractor(
    private val taskRepository: TaskRepository,
    private val toteRepository: ToteRepository,
    private val chainToteRepository: ChainToteRepository,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val currentTripInteractor: CurrentTripInteractor,
    private val tripRepository: TripRepository,
    private val stopRepository: StopRepository,
    private val driverRepository: DriverRepository,
    private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager
) {

    fun fetchTaskDetailsByTaskId(taskId: String): Single<Task> = taskRepository.getTask(taskId)

    fun fetchTripDetailsByTripId(tripId: String): Single<Trip> = tripRepository.fetchTripDetailsByTripId(tripId)

    fun getCurrentDriver(): Driver? = driverRepository.driver

    fun getScannedContainersForTask(trip: Trip, task: Task): Single<Task> {
        // A task without totes loads its containers first and is then read again
        return taskRepository.getTask(task.id).flatMap { fetchedTask -> if (fetchedTask.totes.isEmpty()) {
            // Analytics refresh runs only if the containers load without error.
            val taskWithTotes = toteRepository.getContainersForTask(trip.tripId, task.id)
                .doOnSuccess {
                    tripAnalyticsManager.refreshTotesForTask(trip.tripId, task)
                }
            // The task is read again instead of returning the loaded containers, so the caller
            // gets whatever TaskRepository holds after the load. If it still has no totes, it is
            // returned as is, with no second attempt.
            taskWithTotes.flatMap {
                    taskRepository.getTask(task.id)
            }
        }
                                                else fetchedTask.asSingle()}
    }

    fun loadTrip(): Single<Trip> {
        // The current trip object is changed in place: its deliveryTasks are replaced by the
        // deliverable list, and that same instance is emitted.
        return currentTripInteractor.getCurrentTrip().flatMap { trip ->
            taskRepository.getDeliverableTasks(trip.tripId).map { tasks ->
                trip.deliveryTasks = tasks
                trip
            }
        }
    }

    fun updateContainer(trip: Trip, task: Task, tote: Tote): Completable {
        // The request holds exactly one task with exactly one tote, so each scan posts on its own.
        val totes = listOf(TaskWithTotes(task.id, listOf<Tote>(tote), task.orderId))
        // The time is taken when this method is called, not when the Completable is subscribed. A
        // late subscribe still sends the earlier eventTime.
        val updateContainerRequest = ContainerRequest(eventTime = System.currentTimeMillis(), deliveryTasks = totes)

        // This fires when the method is called, even if the returned Completable is never
        // subscribed.
        tripAnalyticsManager.updateContainerRequested(trip.tripId, task, trip.fulfillmentType())

        // setAsCurrentTask starts only after the container update completes, and its emitted value
        // is dropped. A failure in either step ends the chain and reaches doOnError.
        return toteRepository.updateContainer(trip.tripId, updateContainerRequest).andThen(taskRepository.setAsCurrentTask(task).ignoreElement())
            .doOnComplete {
                tripAnalyticsManager.updateContainerResult(trip.tripId, task, trip.fulfillmentType())
            }.doOnError { throwable ->
                tripAnalyticsManager.updateContainerError(
                    throwable,
                    trip.tripId,
                    task,
                    trip.fulfillmentType(),
                    "Error on updating container:${tote.toteId} to ${tote.status}"
                )
            }
    }


    /**
     * orderId is passed in separately.
     */
    fun updateContainerForChaining(tripId: String, task: TaskWithTotes, tote: Tote, orderId: String): Completable {
        // The given orderId is used, not any order id carried inside task.
        val tasksWithTotes = listOf(TaskWithTotes(task.taskId,
            listOf<Tote>(tote),
            orderId))

        scanItemsAnalyticsManager.updateContainerRequested(
            tripId,
            tasksWithTotes
        )

        return chainToteRepository.updateTotes(task.taskId, tasksWithTotes)
            .doOnComplete {
                scanItemsAnalyticsManager.updateContainerResult(
                    tripId,
                    tasksWithTotes
                )
            }
            .doOnError { throwable ->
                scanItemsAnalyticsManager.updateContainerError(
                    tripId,
                    tasksWithTotes,
                    false,
                    throwable
                )
            }
    }
}
