package com.miroro.sparkdriver.data.model.feedback

/**
 * A driver's feedback on a delivered order: the sentiment (a Feedback name), its cause codes and
 * comments. Store id and comments may be missing.
 */
data class PostFeedback(
    val driverUserId: String?,
    val tripId: String,
    val orderId: String,
    val storeId: String?,
    val sentiment: String,
    val causeCodes: Set<String>,
    val comments: String?
)
