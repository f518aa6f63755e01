package com.miroro.sparkdriver.data.model.trip

/**
 * The body of a trip completion: which trip, and when (epoch ms).
 */
data class TripComplete(
    val tripId: String,
    val tripDateTime: Long
)
