/*
 * Converts stops to rows and back; the row's trip id comes from the caller, not from the stop.
 */
package com.miroro.sparkdriver.room.chaining.stop

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

interface StopDBMapper {
    fun fromDomain(tripId: String, stop: Stop): StopEntity
    fun toDomain(stopEntity: StopEntity): Stop
}
