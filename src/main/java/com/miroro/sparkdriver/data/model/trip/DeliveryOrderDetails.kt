package com.miroro.sparkdriver.data.model.trip

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task

/**
 * An order's details screen as loaded for one task of a trip.
 */
data class DeliveryOrderDetails(
    val task: Task,
    val driver: Driver,
    val orderItemDetails: OrderItemDetails,
    val tripId: String
)
