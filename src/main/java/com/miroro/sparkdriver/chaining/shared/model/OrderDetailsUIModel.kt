/*
 * Groups a customer's order text with its order-line button, and the order value is optional.
 */
package com.miroro.sparkdriver.chaining.shared.model

data class OrderDetailsUIModel(
    val customerName: String,
    val osnValue: String,
    val orderValue: String?,
    val orderLineButtonModel: OrderLineButtonUIModel
)
