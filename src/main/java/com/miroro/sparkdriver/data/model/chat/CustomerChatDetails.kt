/*
 * Groups one order's customer identity and email fields for chat, with optional order label info
 * and a launch flag.
 */
package com.miroro.sparkdriver.data.model.chat

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo

data class CustomerChatDetails(
    val orderId: String,
    val poNumber: String,
    val customerFullName: String,
    val customerFirstName: String,
    val customerLastName: String,
    val customerEmail: String,
    val customerId: String,
    val orderLabelInfo: OrderLabelInfo? = null,
    val isDirectLaunch: Boolean = false
)
