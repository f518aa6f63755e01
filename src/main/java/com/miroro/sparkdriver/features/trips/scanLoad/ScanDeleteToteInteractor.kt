/*
 * Deletes totes from a trip and lists the ones that can be deleted, along two paths: a plain path
 * through the task and tote repositories, and a chaining path through the chaining tote, activity
 * and trip repositories. Each delete or fetch logs a "requested" analytics event as soon as the
 * method is called. The result or error event is attached to the returned Rx stream, so it fires
 * only once a caller subscribes and the work finishes. Both delete paths report to the same trip
 * analytics events.
 */
package com.miroro.sparkdriver.features.trips.scanLoad

import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository
import com.miroro.sparkdriver.chaining.repository.tote.ChainToteRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.data.model.tote.Tote
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.tote.ToteRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Collections

/**
 * currentTripInteractor is used only while the object is built and is not kept as a field.
 */
class ScanDeleteToteInteractor(
    private val taskRepository: TaskRepository,
    private val toteRepository: ToteRepository,
    private val tripAnalyticsManager: TripAnalyticsManager,
    currentTripInteractor: CurrentTripInteractor,
    private val chainToteRepository: ChainToteRepository,
    private val activityRepository: ActivityRepository,
    private val chainingTripRepository: ChainingTripRepository,
    private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager

) {
    /**
     * Read once at construction, so every access returns the same Single instance.
     */
    val currentTrip: Single<Trip> = currentTripInteractor.getCurrentTrip()

    /**
     * Passes the repository's deliverable tasks for the trip through unchanged, with no filtering
     * here.
     */
    fun getDeletableTotesForTask(tripId: String): Single<List<Task>> {
        return taskRepository.getDeliverableTasks(tripId)
    }

    /**
     * The requested event is logged even if the returned Completable is never subscribed.
     */
    fun deleteContainer(tripId: String, taskId: String, tote: Tote, orderId: String): Completable {
        tripAnalyticsManager.deleteContainerRequested(
            tripId,
            taskId,
            tote,
            orderId
        )

        // Only this one tote's id is sent, with the task and order it belongs to.
        return toteRepository.deleteTotesByToteId(
            toteIds = Collections.singletonList(tote.toteId),
            tripId = tripId,
            taskId = taskId,
            orderId = orderId
        ).doOnComplete {
            // Unlike the requested event, the result and error events are not given orderId.
            tripAnalyticsManager.deleteContainerResult(
                tripId,
                taskId,
                tote
            )
        }.doOnError { throwable ->
            tripAnalyticsManager.deleteContainerError(
                throwable,
                tripId,
                taskId,
                tote,
                "Error on deleting container:${tote.toteId} to ${tote.status}"
            )
        }
    }

    // chaining

    fun fetchCurrentTripId(): String {
        // A missing trip id is thrown at once to the caller, not delivered as an Rx error.
        return chainingTripRepository.getCurrentTripId() ?: throw TripNotFoundException()

    }
    /**
     * The custom getter asks the repository again on every read, unlike currentTrip, which is
     * fixed at construction.
     */
    val currentActivity: Single<Activity>
        get() = activityRepository.getCurrentActivity()


    /**
     * Deletion on this path goes through updateTotes rather than a delete call, so the tote is
     * sent with whatever fields the caller set. The error message reports its toteId and status.
     */
    fun deleteContainersForChaining(tripId: String, taskId: String, tote: Tote, orderId: String): Completable {
        tripAnalyticsManager.deleteContainerRequested(
            tripId,
            taskId,
            tote,
            orderId
        )

        // The tote is wrapped in a single TaskWithTotes that carries orderId.
        return chainToteRepository.updateTotes(
            taskId = taskId, taskWithTotes =  Collections.singletonList(TaskWithTotes(
                taskId,
                Collections.singletonList(tote),
                orderId
            ))).doOnComplete {
                // Logs the same events as deleteContainer, so analytics cannot tell the two paths
                // apart.
                tripAnalyticsManager.deleteContainerResult(
                    tripId,
                    taskId,
                    tote
                )
            }.doOnError { throwable ->
                tripAnalyticsManager.deleteContainerError(
                    throwable,
                    tripId,
                    taskId,
                    tote,
                    "Error on deleting container:${tote.toteId} to ${tote.status}"
                )
            }
    }

    /**
     * The requested and error events include taskInfoItemList, and the success event logs the
     * fetched totes in its place.
     */
    fun getDeletableTotesForChaining(
        tripId: String,
        taskIds: List<String>,
        taskInfoItemList: List<TaskInfoItem>,
        refresh: Boolean = false
    ): Single<List<TaskWithTotes>> {
        scanItemsAnalyticsManager.logFetchTotesRequested(
            tripId,
            taskIds,
            taskInfoItemList,
            refresh
        )
        // refresh (false unless given) is passed through as userAskedForRefresh.
        return chainToteRepository.fetchTotes(
            tripId = tripId,
            taskIds = taskIds,
            userAskedForRefresh = refresh,
            taskInfoItemList = taskInfoItemList
        ).doOnSuccess { totes ->
            scanItemsAnalyticsManager.logFetchTotesResult(
                tripId,
                taskIds,
                refresh,
                totes
            )
        }.doOnError { throwable ->
            scanItemsAnalyticsManager.logFetchTotesError(
                tripId,
                taskIds,
                taskInfoItemList,
                refresh,
                throwable = throwable
            )
        }
    }
}
