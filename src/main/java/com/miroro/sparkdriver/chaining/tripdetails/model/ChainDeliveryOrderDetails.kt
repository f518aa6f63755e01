/*
 * Immutable value that groups task ids, a driver, order item details and a trip id, with generated
 * equality and copy.
 */
package com.miroro.sparkdriver.chaining.tripdetails.model

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.OrderItemDetails

data class ChainDeliveryOrderDetails(
    val taskIds: List<String>,
    val driver: Driver,
    val orderItemDetails: OrderItemDetails,
    val tripId: String
)
