/*
 * Converts parking bays to rows under a trip and back; the row's trip id and coursePrimaryKey do
 * not reach the domain bay.
 */
package com.miroro.sparkdriver.room.parkingBayNumber

import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber

class ParkingBayMapper {

    fun fromDomain(tripId: String, parkingBayNumber: ParkingBayNumber) =
        ParkingBayNumberTask(id = parkingBayNumber.id, tripId = tripId, spotNumber = parkingBayNumber.spotNumber)

    fun toDomain(parkingBayNumberTask: ParkingBayNumberTask) =
        ParkingBayNumber(parkingBayNumberTask.id, parkingBayNumberTask.spotNumber)
}
