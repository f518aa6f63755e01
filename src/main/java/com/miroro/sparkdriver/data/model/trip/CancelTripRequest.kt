package com.miroro.sparkdriver.data.model.trip

/**
 * The body of a trip cancellation: the trips and why (a reason code).
 */
data class CancelTripRequest(
    val trips: List<Trip>,
    val reasonCode: String
) {
    /**
     * A trip to cancel.
     */
    data class Trip(val tripId: String)
}
