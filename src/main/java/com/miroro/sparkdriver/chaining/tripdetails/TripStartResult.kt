/*
 * Sealed set of outcomes when starting a trip: resumed, started, too early (with the ETA
 * response), failed (with the throwable), ETA validation failure, or a mock location found.
 * Message-only cases have default text, so they can be built without arguments.
 */
package com.miroro.sparkdriver.chaining.tripdetails

import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeResponse

sealed class TripStartResult {
    data class CanResumeTrip(val message: String = "Can resume trip") : TripStartResult()
    data class TooEarlyToStart(val response: EstimatedArrivalTimeResponse) : TripStartResult()
    data class StartedTrip(val message: String = "Trip started") : TripStartResult()
    data class StartTripError(val e: Throwable) : TripStartResult()
    data class EtaValidationError(val message: String = "Eta validation error") : TripStartResult()
    data class MockLocationFound(val message: String = "Mock Location Found") : TripStartResult()
}
