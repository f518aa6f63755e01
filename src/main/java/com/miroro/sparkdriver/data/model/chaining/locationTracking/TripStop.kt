/*
 * Wraps one id string as a TripStop with value-based equality.
 */
package com.miroro.sparkdriver.data.model.chaining.locationTracking

data class TripStop(
    val id: String
)
