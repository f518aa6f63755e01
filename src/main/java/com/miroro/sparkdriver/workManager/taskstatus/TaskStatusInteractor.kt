/*
 * Posts a task status event to the API and records analytics around it: a requested event when the
 * call is set up, then a result or error event depending on how the request ends. A separate
 * method records a cancellation without making a request.
 */
package com.miroro.sparkdriver.workManager.taskstatus

import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.workManager.taskstatus.analytics.TaskStatusAnalytics
import io.reactivex.Completable

class TaskStatusInteractor(
    private val apiService: ApiService,
    private val analytics: TaskStatusAnalytics
) {
    fun postTaskStatus(
        orderIds: List<String>,
        tripId: String,
        orderId: String,
        taskStatusEvent: TaskEventStatus,
        storeId: String
    ): Completable {
        // Recorded when the Completable is built, not when it is subscribed, so it fires once per
        // call even if the request never runs.
        analytics.postTaskStatusRequested(orderIds, tripId, orderId, taskStatusEvent, storeId)
        // These hooks only observe; an error is still delivered to the subscriber after it is
        // recorded.
        return apiService.postTaskStatus(taskStatusEvent)
            .doOnComplete { analytics.postTaskStatusResult(orderIds, tripId, orderId, taskStatusEvent, storeId) }
            .doOnError { throwable ->
                analytics.postTaskStatusError(orderIds, tripId, orderId, taskStatusEvent, storeId, throwable)
            }
    }

    fun postTaskStatusCancelled(
        orderIds: List<String>,
        tripId: String,
        orderId: String,
        taskStatusEvent: TaskEventStatus,
        storeId: String
    ) {
        analytics.postTaskStatusCancelled(orderIds, tripId, orderId, taskStatusEvent, storeId)
    }
}
