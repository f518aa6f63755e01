package com.miroro.sparkdriver.data.model.feedback

/**
 * The feedback causes the service offers.
 */
data class FeedbackCausesResponse(
    val causes: List<FeedbackCause> = emptyList()
)
