/*
 * Loads the totes for a trip's tasks from the remote source and falls back to the local store when
 * the remote call fails. It then stamps each tote with its task and trip, saves the lists through
 * ToteLocalData and returns the stored copies. Every successful result passes through
 * persistTotesInDB before fetchTotesForTasksWithTotes, so callers get statuses merged with what
 * was already stored. Updates are written locally first and then sent remotely.
 */
package com.miroro.sparkdriver.chaining.repository.tote

import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.tote.local.ToteLocalData
import com.miroro.sparkdriver.chaining.repository.tote.remote.ToteRemoteData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.tote.ContainerRequest
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class ChainToteRepository(
    private val toteLocalData: ToteLocalData,
    private val toteRemoteData: ToteRemoteData,
    private val dateUtils: DateUtilsWrapper,
    private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager
) {

    fun fetchTotes(
        tripId: String,
        taskIds: List<String>,
        taskInfoItemList: List<TaskInfoItem>,
        userAskedForRefresh: Boolean = false,
        fetchLocalOnError: Boolean = true,
    ): Single<List<TaskWithTotes>> {
        // retry(3) resubscribes to the remote call up to three more times, so it makes at most
        // four attempts before the error handler runs.
        return toteRemoteData.fetchTotes(taskIds, taskInfoItemList, userAskedForRefresh).toObservable()
                .retry(RETRY_FETCH_TOTES_COUNT)
                .onErrorResumeNext { error: Throwable ->
                    scanItemsAnalyticsManager.logFetchTotesError(
                        tripId, taskIds, taskInfoItemList,
                        userAskedForRefresh, false, error
                    )
                    // The fallback builds shells with empty tote lists. ToteLocalData.fetchTotes
                    // then refills them from the database by task id, keeping each orderId.
                    return@onErrorResumeNext if (fetchLocalOnError) {
                        val totes = taskInfoItemList.map { TaskWithTotes(it.taskId, mutableListOf(), it.orderId) }
                        toteLocalData.fetchTotes(totes)
                    } else {
                        Observable.error(error)
                    }
                }
                .map { taskWithTotes ->
                    taskWithTotes.map { taskWithTOte ->
                        taskWithTOte.totes.map { tote ->
                            tote.apply {
                                // apply mutates each tote in place, and the mapped lists are
                                // thrown away. The original list returned below carries these
                                // changes.
                                taskId = taskWithTOte.taskId
                                this.tripId = tripId
                            }
                        }
                    }
                    taskWithTotes
                }
                .flatMap { tasksWithTotes ->
                    toteLocalData.persistTotesInDB(tasksWithTotes)
                        .andThen(toteLocalData.fetchTotesForTasksWithTotes(tasksWithTotes))
                }
                .firstOrError()
    }

    fun updateTotes(
        taskId: String,
        taskWithTotes: List<TaskWithTotes>,
        isCustomerPickUp: Boolean = false
    ): Completable {
        // This local write happens as soon as the method is called, not on subscription, so it
        // takes effect even if the returned Completable is never subscribed or fails.
        toteLocalData.updateTotes(taskWithTotes)
        return toteRemoteData.updateTotes(taskId, ContainerRequest(dateUtils.getCurrentTimeEpoch(), deliveryTasks = taskWithTotes), isCustomerPickUp)
    }
}

/**
 * One initial attempt plus this many retries.
 */
private const val RETRY_FETCH_TOTES_COUNT = 3L
