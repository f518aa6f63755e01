package com.miroro.sparkdriver.data.model.feedback

/**
 * A driver's feedback on a delivered order: the feedback (a Feedback name), its causes (codes) and
 * comments.
 */
data class PostFeedback(
    val driverId: String,
    val tripId: String,
    val orderId: String,
    val storeId: String,
    val feedback: String,
    val comments: String,
    val causes: Set<String>
)
