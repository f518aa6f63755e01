package com.miroro.sparkdriver.data.model.chaining.tripDetail

/**
 * The body of a chained trip drop: which trip, why (a reason code), when and the driver's comment.
 */
data class CancelChainTripRequest(
    val tripId: String,
    val cancelReasonType: String,
    val cancellationTimestamp: Long,
    val cancelComment: String? = null
)
