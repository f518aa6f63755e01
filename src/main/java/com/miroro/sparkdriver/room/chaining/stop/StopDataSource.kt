package com.miroro.sparkdriver.room.chaining.stop

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

/**
 * The stops of the chaining trips kept on the device, without their activities.
 */
interface StopDataSource {
    fun deleteAll()
    fun deleteStop(stopId: String)
    fun getStop(stopId: String): Stop?
    fun getTripStops(tripId: String): List<Stop>
    fun persistStop(tripId: String, stop: Stop)
    fun persistStops(tripId: String, stops: List<Stop>)
    fun updateStopStatus(stopId: String, status: String): Stop?
    fun updateAndQueryStop(stopId: String, status: String, timestamp: Long): Stop?
}
