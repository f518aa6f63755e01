package com.miroro.sparkdriver.data.model

/**
 * The trip a posted location belongs to.
 */
data class TripInfo(
    val tripId: String?,
    val tripExternalId: String?,
    val orderId: String? = null,
    val tenantId: Int
)
