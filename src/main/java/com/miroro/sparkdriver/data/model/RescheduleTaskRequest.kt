package com.miroro.sparkdriver.data.model

/**
 * The body of a reschedule: the trips and orders to move, and why (a reason code).
 */
data class RescheduleTaskRequest(
    val trips: List<RescheduleTrip>,
    val reasonCode: String
)
