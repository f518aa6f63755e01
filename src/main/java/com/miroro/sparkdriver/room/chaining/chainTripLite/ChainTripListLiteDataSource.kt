package com.miroro.sparkdriver.room.chaining.chainTripLite

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite

/**
 * The lite trips of the chaining model kept on the device.
 */
interface ChainTripListLiteDataSource {
    fun deleteTrip(tripId: String)
    fun deleteTripList(tripIdList: List<String>)
    fun deleteTrips()
    fun getAllTrips(): List<ChainTripLite>
    fun getTrip(tripId: String): ChainTripLite?
    fun persistLiteTrip(trip: ChainTripLite)
    fun updateTripStatus(tripId: String, status: String)
}
