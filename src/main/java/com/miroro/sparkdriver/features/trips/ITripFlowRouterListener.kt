package com.miroro.sparkdriver.features.trips

/**
 * Told by the trip flow router when orders of the current trip were canceled after pickup.
 */
interface ITripFlowRouterListener {
    fun cancelTaskWithOrderId(canceledTripId: String, orderIds: Array<String>, reasonCode: String?)
}
