/*
 * Order lines for one trip and task with an optional store name; Serializable, so instances can be
 * put in a Bundle.
 */
package com.miroro.sparkdriver.data.model.orderLine

import com.miroro.sparkdriver.data.model.OrderItem
import java.io.Serializable

data class OrderLineResponse(val tripId:String, val taskId:String, val orderLines:
List<OrderItem>, val storeName: String? = null): Serializable
