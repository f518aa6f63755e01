package com.miroro.sparkdriver.data.model

/**
 * A trip whose orders are rescheduled, and which orders.
 */
data class RescheduleTrip(
    val tripId: String,
    val orderIds: List<String>
)
