/*
 * Wraps a single trip id string in its own immutable type.
 */
package com.miroro.sparkdriver.data.model.chaining.locationTracking

data class TripInfoChaining(
    val tripId: String
)
