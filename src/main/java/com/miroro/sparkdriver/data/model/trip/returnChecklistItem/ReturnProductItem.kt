package com.miroro.sparkdriver.data.model.trip.returnChecklistItem

/**
 * One returned product picked up from the customer, and how many.
 */
data class ReturnProductItem(
    val productId: Long,
    val quantity: Int
)
