/*
 * Sends delivery-status events through Analytics, one method per stage. Requested and result
 * events carry the order ids plus the status map from withStatus. Error events start from
 * buildErrorEvent with the throwable. The cancelled event carries only the task id and the order
 * ids. Each public method builds and tracks its event in one call, so nothing is kept between
 * calls.
 */
package com.miroro.sparkdriver.workManager.deliverystatus.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.data.model.DeliveryStatus

/**
 * Reading a stored delivery status ("getDeliveryStatus") and posting it ("postDeliveryStatus"):
 * requested, result, cancelled and error events.
 */
class DeliveryStatusAnalytics(private val analytics: Analytics) {

    fun getDeliveryStatusRequested(taskId: String) {
        analytics.track(analytics.buildEvent("getDeliveryStatus", "requested").putString("taskId", taskId))
    }

    fun getDeliveryStatusError(taskId: String, exception: Throwable) {
        analytics.track(analytics.buildErrorEvent(exception, "getDeliveryStatus").putString("taskId", taskId))
    }

    fun postDeliveryStatusRequested(orderIds: List<String>, deliveryStatus: DeliveryStatus) {
        analytics.track(withStatus(analytics.buildEvent("postDeliveryStatus", "requested"), orderIds, deliveryStatus))
    }

    fun postDeliveryStatusResult(orderIds: List<String>, deliveryStatus: DeliveryStatus) {
        analytics.track(withStatus(analytics.buildEvent("postDeliveryStatus", "result"), orderIds, deliveryStatus))
    }

    fun postDeliveryStatusError(orderIds: List<String>, deliveryStatus: DeliveryStatus, exception: Throwable) {
        analytics.track(withStatus(analytics.buildErrorEvent(exception, "postDeliveryStatus"), orderIds, deliveryStatus))
    }

    fun postDeliveryStatusCancelled(orderIds: List<String>, taskId: String) {
        analytics.track(
            analytics.buildEvent("postDeliveryStatus", "cancelled").putString("taskId", taskId).putValue(orderIds, "orderIds")
        )
    }

    /**
     * Puts the order ids under "orderIds" and the five DeliveryStatus fields as a map under
     * "deliveryStatus". putValue takes the value first and the key second, the reverse of
     * putString. For example, orders [A, B] for task T1 give orderIds=[A, B] and
     * deliveryStatus={taskId=T1, status, deliveryTime, tripId, orderId}.
     */
    private fun withStatus(event: com.lanletra.anivia.Event, orderIds: List<String>, deliveryStatus: DeliveryStatus) =
        event.putValue(orderIds, "orderIds").putValue(
            mapOf(
                "taskId" to deliveryStatus.taskId,
                "status" to deliveryStatus.status,
                "deliveryTime" to deliveryStatus.deliveryTime,
                "tripId" to deliveryStatus.tripId,
                "orderId" to deliveryStatus.orderId
            ), "deliveryStatus"
        )
}
