package com.miroro.sparkdriver.room.chaining.chainTrip

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip

/**
 * The chaining trips kept on the device, without their stops and task details.
 */
interface ChainTripDataSource {
    fun deleteTrips()
    fun getTrip(tripId: String): ChainTrip?
    fun persist(trip: ChainTrip)
    fun updateLastModifiedTimeStamp(tripId: String, timestamp: Long)
    fun updateModifiedTripDate(tripId: String)
    fun updateTripStatus(tripId: String, status: String)
}
