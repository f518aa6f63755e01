/*
 * Records analytics events for one item-status update, each built with the shared name
 * "updateItem" plus a stage label ("enqueue", "requested", "result", "cancelled") or built as an
 * error event, then passed to track. Every stage except cancellation attaches the same map derived
 * from a ScannedItemsContainer under the key "data", so events for one update can be matched by
 * orderId and taskId.
 */
package com.miroro.sparkdriver.workManager.itemUpdate.analytics

import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.chaining.toMap
import com.miroro.sparkdriver.data.model.itemScan.ScannedItemsContainer

class UpdateItemAnalytics(
    private val analytics: Analytics
) {

    fun updateItemStatusRequested(scannedItemsContainer: ScannedItemsContainer) {
        val event = analytics.buildEvent(eventName, "requested")
        event.putValue(setupItemUpdateData(scannedItemsContainer), "data")
        analytics.track(event)
    }

    fun updateItemStatusResult(scannedItemsContainer: ScannedItemsContainer) {
        val event = analytics.buildEvent(eventName, "result")
        event.putValue(setupItemUpdateData(scannedItemsContainer), "data")
        analytics.track(event)
    }

    /**
     * The error event wraps the throwable and a message naming the container's taskId, and still
     * carries the full data map.
     */
    fun updateItemStatusError(scannedItemsContainer: ScannedItemsContainer, exception: Throwable) {
        val event = analytics.buildErrorEvent(
            exception,
            eventName,
            "Error while Updating the item: " + scannedItemsContainer.taskId
        )
        event.putValue(setupItemUpdateData(scannedItemsContainer), "data")
        analytics.track(event)
    }

    /**
     * Takes only the task id, so the cancelled event carries a single "taskId" string instead of
     * the data map.
     */
    fun updateItemStatusCancelled(taskId: String) {
        val event = analytics.buildEvent(eventName, "cancelled")
        event.putString("taskId", taskId)
        analytics.track(event)
    }

    fun updateItemStatusEnqueue(scannedItemsContainer: ScannedItemsContainer) {
        val event = analytics.buildEvent(eventName, "enqueue")
        event.putValue(setupItemUpdateData(scannedItemsContainer), "data")
        analytics.track(event)
    }

    /**
     * Items are converted one by one with toMap, so an empty item list yields an empty list under
     * "items" rather than a missing key.
     */
    private fun setupItemUpdateData(scannedItemsContainer: ScannedItemsContainer) =
        mapOf(
            "orderId" to scannedItemsContainer.orderId,
            "taskId" to scannedItemsContainer.taskId,
            "eventTime" to scannedItemsContainer.eventTime,
            "latitude" to scannedItemsContainer.latitude,
            "longitude" to scannedItemsContainer.longitude,
            "items" to scannedItemsContainer.items.map { it.toMap() }
        )

    private companion object {
        const val eventName: String = "updateItem"
    }
}
