package com.miroro.sparkdriver.data.model.chaining.tripDetail.latesteta

/**
 * New arrival times for a trip's upcoming stops, and the store pickup stop they were counted
 * from.
 */
data class LatestETA(
    val lastStorePickUpStopId: String,
    val upcomingStopsEta: List<UpcomingStopEta>? = null
)

/**
 * The new time to show for one upcoming stop (epoch ms).
 */
data class UpcomingStopEta(
    val stopId: String,
    val displayTimeStamp: Long
)
