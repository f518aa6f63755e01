package com.miroro.sparkdriver.data.model.trip

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task

/**
 * What the delivery details screen shows of an order: its lines, customer and task.
 */
data class DeliveryDetailsModel(
    val orderId: String? = null,
    val driver: Driver,
    val orderItemDetails: OrderItemDetails,
    val tripId: String,
    val taskId: List<String>,
    val customerName: String? = null,
    val customerAddress: String? = null,
    val contactNumber: String? = null,
    val task: Task? = null
)
