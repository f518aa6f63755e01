/*
 * Bundles trip and stop ids, type, status, driver location and action time; pinValidationStatus
 * defaults to "NOT_AVAILABLE" when omitted.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

data class StopUpdateRequest(
        val tripId: String,
        val stopId: String,
        val stopType: String,
        val driverLocation: LatLong,
        val stopStatus: String,
        val stopActionTime: Long,
        val pinValidationStatus : String = "NOT_AVAILABLE"
)
