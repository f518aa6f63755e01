/*
 * Stores and reads TripLite values through TripLiteMapper and TripLiteDao, converting each trip in
 * both directions; each call runs synchronously on the calling thread.
 */
package com.miroro.sparkdriver.room.triplite

import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.TripLite

/**
 * The lite trips of the home screen kept on the device, in domain form.
 */
class TripLiteDB(
    private val tripLiteDao: TripLiteDao,
    private val tripLiteMapper: TripLiteMapper
) {

    fun insertTrip(tripLite: TripLite): Long = tripLiteDao.insert(tripLiteMapper.fromDomain(tripLite))

    fun insertTripLite(tripLiteList: List<TripLite>) {
        tripLiteDao.insertAll(tripLiteList.map { tripLiteMapper.fromDomain(it) })
    }

    fun getAllTrips(): List<TripLite> = tripLiteDao.getAllTrips().map { tripLiteMapper.toDomain(it) }

    /**
     * Returns the stored trips whose ids are absent from tripIds: with trips A, B and C stored and
     * tripIds [B], A and C come back.
     */
    fun getAllTripsNotInRemote(tripIds: Array<String>): List<TripLite> =
        tripLiteDao.getAllTripsNotInRemote(tripIds).map { tripLiteMapper.toDomain(it) }

    /**
     * Trips not completed, soonest start first, in the order the query sorts them.
     */
    fun selectAllDeliverableTrips(): List<TripLite> =
        tripLiteDao.selectAllDeliverableTrips().map { tripLiteMapper.toDomain(it) }

    fun selectAllCompletedTrips(): List<TripLite> =
        tripLiteDao.selectAllCompletedTrips().map { tripLiteMapper.toDomain(it) }

    /**
     * Sets status and last-modified time together; an unknown trip id changes nothing.
     */
    fun updateTripStatus(tripId: String, status: TripStatus, lastModified: Long) {
        tripLiteDao.updateTripStatus(tripId, status, lastModified)
    }

    fun deleteTripById(tripId: String) {
        tripLiteDao.deleteTrip(tripId)
    }

    fun deleteAll() {
        tripLiteDao.deleteAll()
    }
}
