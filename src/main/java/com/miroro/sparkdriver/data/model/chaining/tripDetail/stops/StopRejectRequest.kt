/*
 * Bundles trip and stop ids, stop type, driver location and action time as read-only values.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

data class StopRejectRequest(
        val tripId: String,
        val stopId: String,
        val stopType: String,
        val driverLocation: LatLong,
        val stopActionTime: Long
)
