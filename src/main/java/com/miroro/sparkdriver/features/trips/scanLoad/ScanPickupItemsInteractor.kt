/*
 * Runs the scan-and-load step of a pickup. It loads stops and trip details, reads and updates
 * scanned containers (totes) through two repository paths, one for regular trips and one for
 * chaining, and moves a trip into loading status. Each remote call is wrapped with analytics: a
 * "requested" event logged when the method is called, then result or error events attached as Rx
 * side effects. The class keeps no state of its own, and callers must subscribe to the returned
 * streams for any work beyond the request log to run.
 */
package com.miroro.sparkdriver.features.trips.scanLoad

import android.location.Location
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.tote.ToteRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.data.trip.TripRepository
import com.miroro.sparkdriver.extensions.fulfillmentType
import io.reactivex.Completable
import io.reactivex.Single

class ScanPickupItemsInteractor(private val tripRepository: TripRepository,
                                internal val taskRepository: TaskRepository,
                                private val toteRepository: ToteRepository,
                                private val chainToteRepository: ChainToteRepository,
                                private val tripAnalyticsManager: TripAnalyticsManager,
                                private val currentTripInteractor: CurrentTripInteractor,
                                private val stopRepository: StopRepository,
                                private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager) {

    fun fetchStop(stopId: String): Single<Stop> {
        return stopRepository.getStop(stopId)
    }

    fun fetchTripDetailsByTripId(tripId: String): Single<Trip> {
        return tripRepository.fetchTripDetailsByTripId(tripId)
    }

    fun getScannedContainersForChaining(tripId: String, taskIds: List<String>, taskInfoItemList: List<TaskInfoItem>,
                                        refresh: Boolean = false, isEasyReturn: Boolean = false): Single<List<TaskWithTotes>> {
        // Logged when this method is called, not on subscription, so the request is recorded even
        // if the returned Single is never subscribed.
        scanItemsAnalyticsManager.logFetchTotesRequested(tripId, taskIds, taskInfoItemList, refresh, isEasyReturn)
        // isEasyReturn reaches only the analytics calls; the fetch itself depends on tripId,
        // taskIds, the info items and refresh.
        return chainToteRepository.fetchTotes(tripId, taskIds, taskInfoItemList, refresh)
            .doOnSuccess { scanItemsAnalyticsManager.logFetchTotesResult(tripId, taskIds, refresh, it, isEasyReturn) }
            .doOnError { scanItemsAnalyticsManager.logFetchTotesError(tripId, taskIds, taskInfoItemList, refresh, throwable = it) }
    }

    /**
     * The emitted list is not the container response. After the containers are mapped onto the
     * trip, the chain switches to reading deliverable tasks, so callers receive tasks read only
     * once mapping has finished.
     */
    fun getScannedContainersForTrip(trip: Trip, refresh: Boolean = false): Single<List<Task>> {
        tripAnalyticsManager.getContainerInfoRequested(trip.tripId, refresh)
        return toteRepository.getContainersForTrip(trip.tripId, refresh)
                .flatMap {
                    // The raw container response is logged before mapping, so analytics sees
                    // exactly what the repository returned.
                    tripAnalyticsManager.getContainerInfoResult(trip, refresh, it)
                    toteRepository.mapContainerInfo(it, trip.tripId)
                }
                .flatMap { taskRepository.getDeliverableTasks(trip.tripId) }
                .doOnError { tripAnalyticsManager.getContainerInfoError(it, trip.tripId, refresh) }
    }

    fun setCurrentTrip(trip: Trip): Single<Trip> {
        return currentTripInteractor.setCurrentTrip(trip)
    }

    fun updateContainer(trip: Trip, task: Task, tote: Tote): Completable {
        // The request is stamped with the current epoch milliseconds and holds one delivery task
        // carrying only this single tote.
        val request = ContainerRequest(System.currentTimeMillis(),
                deliveryTasks = listOf(TaskWithTotes(task.id, listOf(tote), task.orderId)))
        tripAnalyticsManager.updateContainerRequested(trip.tripId, task, trip.fulfillmentType())

        return toteRepository.updateContainer(trip.tripId, request)
                .doOnComplete { tripAnalyticsManager.updateContainerResult(trip.tripId, task, trip.fulfillmentType()) }
                .doOnError { tripAnalyticsManager.updateContainerError(it, trip.tripId, task, trip.fulfillmentType(), "Error on updating container:${tote.toteId} to ${tote.status}") }
    }

    fun updateContainerForChaining(tripId: String, task: TaskWithTotes, tote: Tote, isCustomerPickUp: Boolean, orderId: String): Completable {
        // orderId comes from the parameter rather than the task. The list always holds one entry
        // with one tote.
        val request = listOf(TaskWithTotes(task.taskId, listOf(tote), orderId))
        scanItemsAnalyticsManager.updateContainerRequested(tripId, request, isCustomerPickUp)

        // The update is keyed by task.taskId; tripId is used only for analytics.
        return chainToteRepository.updateTotes(task.taskId, request, isCustomerPickUp)
                .doOnComplete { scanItemsAnalyticsManager.updateContainerResult(tripId, request, isCustomerPickUp) }
                .doOnError { scanItemsAnalyticsManager.updateContainerError(tripId, request, isCustomerPickUp, it) }
    }

    /**
     * Steps run strictly in order: the remote trip moves to loading with the location, then tasks
     * for the returned trip are set to loading, then task status is updated locally. The final map
     * emits the repository's trip and drops the task results. The trip parameter is used only for
     * the error log.
     */
    fun updateTripStatus(trip: Trip, location: Location) : Single<Trip> {
        return tripRepository.loading(location)
                .flatMap { t ->
                    taskRepository.loading(t.tripId)
                            .flatMap { taskRepository.updateTaskStatusLocalOnly(TaskStatusType.LOADING) }
                            .map { t }
                }
                .doOnSuccess { tripAnalyticsManager.loading(it) }
                .doOnError { tripAnalyticsManager.error(trip, it, "Error on setting trip status to loading") }
    }
}
