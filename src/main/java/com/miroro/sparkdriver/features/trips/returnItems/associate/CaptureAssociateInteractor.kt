/*
 * Marks every task at the current stop as accepted by the named associate. It gathers task ids and
 * task details from all of the stop's activities, then calls the repository. Analytics events are
 * logged when the call is subscribed, when it completes and when it fails. Nothing runs until the
 * returned Completable is subscribed.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate

import com.miroro.sparkdriver.analytics.CaptureAssociateReturnAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import io.reactivex.Completable

class CaptureAssociateInteractor(
    private val stopRepository: StopRepository,
    private val taskRepository: TaskDetailRepository,
    private val analyticsManager: CaptureAssociateReturnAnalyticsManager
) {
    fun doTaskReturnUpdate(associateName: String): Completable =
        stopRepository.getCurrentStop().flatMapCompletable { stop ->
            val tasksIds = mutableListOf<String>()
            val tasks = mutableListOf<TaskInfoItem>()

            // For example, activities with ids [a] and [b, c] give [a, b, c].
            stop.activities.flatMap { it.taskIds }.let {
                tasksIds.addAll(it)
            }
            // Activities whose tasks list is null add nothing.
            stop.activities.flatMap { it.tasks ?: listOf() }.let {
                tasks.addAll(it)
            }

            // The request is logged on subscribe, so each retry from the presenter logs a new
            // request.
            taskRepository.markTasksAsAcceptedByAssociate(associateName, tasksIds, stop.stopId, tasks)
                .doOnSubscribe { analyticsManager.logCaptureAssociateReturnRequest(stop.stopId, tasksIds, associateName, tasks) }
                .doOnComplete { analyticsManager.logCaptureAssociateReturnSuccess(stop.stopId, tasksIds, associateName, tasks) }
                .doOnError { analyticsManager.logCaptureAssociateReturnError(it, stop.stopId, tasksIds, associateName, tasks) }
        }
}
