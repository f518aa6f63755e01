/*
 * Reads, adds and removes a trip's parking bays through the DAO and mapper on the calling thread,
 * except deleteAll, which returns a Completable.
 */
package com.miroro.sparkdriver.room.parkingBayNumber

import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import io.reactivex.Completable

/**
 * Keeps the parking bays offered for each trip.
 */
class ParkingBayNumberDB(
    private val parkingBayDao: ParkingBayDao,
    private val parkingBayMapper: ParkingBayMapper
) {

    fun getAll(tripId: String): List<ParkingBayNumber> =
        parkingBayDao.getAll(tripId).map { parkingBayMapper.toDomain(it) }

    /**
     * Adds the bays under the trip; null stores nothing.
     */
    fun insert(tripId: String, parkingBayNumbers: List<ParkingBayNumber>?) {
        val tasks = parkingBayNumbers.orEmpty().map { parkingBayMapper.fromDomain(tripId, it) }
        // An empty list still calls the DAO, with no rows.
        parkingBayDao.insert(*tasks.toTypedArray())
    }

    fun delete(tripId: String) {
        parkingBayDao.deleteByTripId(tripId)
    }

    /**
     * Nothing is deleted until subscription, and each subscription deletes again.
     */
    fun deleteAll(): Completable = Completable.fromRunnable { parkingBayDao.deleteAll() }
}
