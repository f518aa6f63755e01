package com.miroro.sparkdriver.data.model.offer

import com.miroro.sparkdriver.data.model.trip.TripLite

/**
 * One page of the driver's completed trips.
 */
class CompletedTripResponse(val trips: List<TripLite> = emptyList())
