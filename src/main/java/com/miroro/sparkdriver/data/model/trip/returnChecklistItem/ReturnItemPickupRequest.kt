package com.miroro.sparkdriver.data.model.trip.returnChecklistItem

/**
 * The returned products a driver picked up for a task, and when.
 */
data class ReturnItemPickupRequest(
    val productItems: List<ReturnProductItem>,
    val eventTime: Long,
    val storeId: Long? = null,
    val tripExternalId: String? = null,
    val tripId: String,
    val taskId: String,
    val orderId: String
)
