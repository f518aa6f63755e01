package com.miroro.sparkdriver.data.model.chaining.tripDetail.latesteta

/**
 * Asks for new arrival times of a trip's stops after the last completed one.
 */
data class LatestETARequest(
    val tripId: String,
    val lastCompletedStopId: String
)
