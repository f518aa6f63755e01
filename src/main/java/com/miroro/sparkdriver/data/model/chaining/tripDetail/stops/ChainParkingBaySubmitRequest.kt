package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

/**
 * The parking spot the driver chose at a store stop.
 */
data class ChainParkingBaySubmitRequest(
    val spotId: String,
    val stopId: String,
    val tripId: String
)
