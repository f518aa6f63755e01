/*
 * Pairs an order number with its osn value, both held as strings.
 */
package com.miroro.sparkdriver.chaining.dropoff.model

data class OrderItemUiModel(
    val orderNumber: String,
    val osn: String
)
