/*
 * Carries the current trip, stop and activity ids, each null when unset.
 */
package com.miroro.sparkdriver.chaining.repository.trip.local

data class CurrentTripStateIds(
    val tripId: String?,
    val stopId: String?,
    val activityId: String?
)
