package com.miroro.sparkdriver.data.model.chaining.pin

/**
 * Whether the customer's PIN was validated for an activity, and when.
 */
data class PinResponse(
    val status: PinStatus = PinStatus.NOT_AVAILABLE,
    val eventTime: Long = 0L
)
