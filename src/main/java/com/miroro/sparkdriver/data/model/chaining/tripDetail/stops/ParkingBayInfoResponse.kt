package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber

/**
 * The parking spots a store stop offers.
 */
data class ParkingBayInfoResponse(
    val parkingBayInfo: List<ParkingBayNumber> = emptyList()
)
