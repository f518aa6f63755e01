/*
 * Posts task status events to the server and, once they are accepted, copies the new statuses into
 * the locally stored trip through SortationTripUseCase. The bulk path turns a trip's delivery
 * tasks into timestamped events and sends them in one request. The single-task path sends one
 * event with retries. Around each request, analytics first receive a requested event, then a
 * result or an error, and failures are also logged.
 */
package com.miroro.swift.sortation.trips

import com.miroro.sparkdriver.analytics.SortationJobAnalyticsManager
import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class SortationTaskStatusUseCase(
    private val apiService: ApiService,
    private val tripUseCase: SortationTripUseCase,
    private val jobAnalyticsManager: SortationJobAnalyticsManager
) {

    fun postAllTaskStatusForPickupTrip(
        trip: SortationTrip,
        eventStatus: TaskEventStatusType,
        taskStatusToFilterIfAny: TaskStatusType? = null
    ): Single<String> {
        // Events are built at subscription, and an empty or fully filtered task list still sends
        // one request with an empty list.
        return Observable.fromIterable(trip.deliveryTasks)
            .filter {
                // The comparison ignores case against the enum name, and with no filter given
                // every task with a non-null status is kept.
                !it.deliveryStatus.equals(taskStatusToFilterIfAny?.name, true)
            }
            .map { getTaskEventStatusToUpdate(it, eventStatus) }
            .toList()
            .flatMap { postAllTaskStatus(trip, it) }
    }

    private fun postAllTaskStatus(trip: SortationTrip, tasksToUpdate: List<TaskEventStatus>): Single<String> {
        return apiService.postAllTasksStatus(tasksToUpdate)
            .doOnSubscribe {
                postAllTaskRequestedStatusToAnalytics(trip, tasksToUpdate)
            }
            .doOnSuccess {
                // Results are reported and the local trip is updated only on success, so a failed
                // post leaves local statuses untouched by this path.
                postAllTaskResultStatusToAnalytics(trip, tasksToUpdate)
            }
            .doOnError {
                LogMessagesUtil.printErrorLog("SortationTaskStatusUseCase", "Error posting task status")
                // Only the first event, or null for an empty list, is attached to the error
                // report.
                jobAnalyticsManager.postTaskStatusJobError(trip, tasksToUpdate.firstOrNull(), it, "Error posting trip status")
            }
    }

    private fun postAllTaskRequestedStatusToAnalytics(trip: SortationTrip, tasksToUpdate: List<TaskEventStatus>) {
        Flowable.fromIterable(tasksToUpdate)
            .map {
                jobAnalyticsManager.postTaskStatusJobRequested(trip, it)
            }.subscribe()
    }

    private fun postAllTaskResultStatusToAnalytics(trip: SortationTrip, tasksToUpdate: List<TaskEventStatus>) {
        Flowable.fromIterable(tasksToUpdate)
            .map {
                jobAnalyticsManager.postTaskStatusJobResult(trip, it)
                // Each event reloads and rewrites the stored trip, so N events cost N read-write
                // cycles.
                tripUseCase.setPickupTaskStatusLocally(it)
            }.subscribe()
    }

    private fun getTaskEventStatusToUpdate(task: SortationTask, statusToUpdate: TaskEventStatusType): TaskEventStatus {
        return TaskEventStatus(task.id, statusToUpdate, System.currentTimeMillis())
    }

    fun postTaskStatus(
        trip: SortationTrip,
        task: SortationTask,
        eventStatus: TaskEventStatusType
    ): Completable {
        val taskEventStatus = TaskEventStatus(task.id, eventStatus, System.currentTimeMillis())
        return apiService.postTaskStatus(taskEventStatus)
            .retry(2)
            .doOnSubscribe() {
                jobAnalyticsManager.postTaskStatusJobRequested(trip, taskEventStatus)
            }
            .doOnComplete {
                tripUseCase.setTaskStatusLocally(task, eventStatus.name)
                jobAnalyticsManager.postTaskStatusJobResult(trip, taskEventStatus)
            }
            .doOnError() {
                LogMessagesUtil.printErrorLog("SortationTaskStatusUseCase", "Error posting task status")
                jobAnalyticsManager.postTaskStatusJobError(trip, taskEventStatus, it, "Error posting trip status")
            }
    }
}
