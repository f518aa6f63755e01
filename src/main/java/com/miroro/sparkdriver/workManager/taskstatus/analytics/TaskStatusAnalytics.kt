/*
 * Builds and tracks the analytics events for each stage of posting a task status: requested,
 * result, cancelled and error. The first three share buildEventWithTaskEventStatus, which creates
 * a "postTaskStatus" event whose action is the stage name. The error method starts from an error
 * event built from the exception instead. Every event carries the same "task" map from
 * setupTaskEventStatus and the order id list under "orderIds".
 */
package com.miroro.sparkdriver.workManager.taskstatus.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.lanletra.anivia.Event as AniviaEvent

class TaskStatusAnalytics(
    private val analytics: Analytics
) {
    /**
     * This takes storeId before tripId, unlike the public methods, so callers must reorder their
     * arguments when passing them in.
     */
    private fun buildEventWithTaskEventStatus(orderIds: List<String>, taskEventStatus: TaskEventStatus, storeId: String, tripId: String, orderId: String, action: String): AniviaEvent {
        val event = analytics.buildEvent("postTaskStatus", action)
        // putValue takes the value first and the key second.
        event.putValue(setupTaskEventStatus(taskEventStatus, tripId, orderId, storeId), "task")
        event.putValue(orderIds, "orderIds")
        return event
    }

    /**
     * Several keys come from property references, so taskEventStatus::taskId.name yields "taskId".
     * Renaming those properties changes the keys that are sent. "status" holds the enum constant
     * name of eventStatus, and comments is stored under "comment". Values may be null.
     */
    private fun setupTaskEventStatus(taskEventStatus: TaskEventStatus, tripId: String, orderId: String, storeId: String): Map<String, Any?> {
        return taskEventStatus.run {
            mapOf(
                "status" to eventStatus.name,
                taskEventStatus::taskId.name to taskId,
                taskEventStatus::eventTime.name to eventTime,
                taskEventStatus::latitude.name to latitude,
                taskEventStatus::longitude.name to longitude,
                "comment" to comments,
                taskEventStatus::reasonCode.name to reasonCode,
                "storeId" to storeId,
                "tripId" to tripId,
                "orderId" to orderId
            )
        }
    }

    fun postTaskStatusRequested(orderIds: List<String>, tripId: String, orderId: String, taskEventStatus: TaskEventStatus, storeId: String) {
        analytics.track(buildEventWithTaskEventStatus(orderIds, taskEventStatus, storeId, tripId, orderId, "requested"))
    }

    fun postTaskStatusResult(orderIds: List<String>, tripId: String, orderId: String, taskEventStatus: TaskEventStatus, storeId: String) {
        analytics.track(buildEventWithTaskEventStatus(orderIds, taskEventStatus, storeId, tripId, orderId, "result"))
    }

    fun postTaskStatusCancelled(orderIds: List<String>, tripId: String, orderId: String, taskEventStatus: TaskEventStatus, storeId: String) {
        analytics.track(buildEventWithTaskEventStatus(orderIds, taskEventStatus, storeId, tripId, orderId, "cancelled"))
    }

    fun postTaskStatusError(orderIds: List<String>, tripId: String, orderId: String, taskEventStatus: TaskEventStatus, storeId: String, exception: Throwable) {
        // The error event is built from the exception rather than through
        // buildEventWithTaskEventStatus. apply attaches the same task map and order ids before it
        // is tracked.
        analytics.track(analytics.buildErrorEvent(exception, "postTaskStatus", "Error posting task status").apply {
            putValue(setupTaskEventStatus(taskEventStatus, tripId, orderId, storeId), "task")
            putValue(orderIds, "orderIds")
        })
    }
}
