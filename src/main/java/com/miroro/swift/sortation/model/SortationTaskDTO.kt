package com.miroro.swift.sortation.model

import java.util.Date

/**
 * A task of the trip payload; every field is nullable and SortationTaskMapper supplies defaults.
 */
data class SortationTaskDTO(
    val id: String?,
    val orderId: String?,
    val dropNumber: String?,
    val deliveryStatus: String?,
    val orderLines: List<OrderLineDTO>?,
    val customerInfo: CustomerInfoDTO?,
    val pickupLocation: SortationLocationDTO?,
    val dropOffLocation: SortationLocationDTO?,
    val schedulerStartTime: Date?,
    val schedulerEndTime: Date?,
    val dispatchedDateTime: Date?,
    val actualDeliveryTime: Date?
)
