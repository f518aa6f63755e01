package com.miroro.sparkdriver.chaining.stoparrival.models

/**
 * The stop's number in the trip and the trip's display id, shown in the toolbar title.
 */
data class StopArrivalToolbarInfo(
    val stopNumber: Int,
    val tripId: String
)
