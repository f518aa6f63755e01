/*
 * Reassigned-order screen callbacks: continue a delivery, no current task, end the trip, or
 * dismiss and refresh.
 */
package com.miroro.sparkdriver.features.trips.order_reassigned

interface OrderReassignedView {
    fun currentDelivery(taskId: String)
    fun noCurrentTask(orderNumber: Int, taskId: String)
    fun endTrip()
    fun endTripOrNavigateToNext()
    fun dismissBottomSheetAndRefresh()
}
