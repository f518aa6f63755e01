/*
 * Forwards trip storage calls to ChainTripDao and converts rows with ChainTripDBEntityMapper.
 * Status changes work on the stored row rather than on a domain trip.
 */
package com.miroro.sparkdriver.room.chaining.chainTrip

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.util.DateUtils

/**
 * Room-backed [ChainTripDataSource].
 */
class ChainTripDataSourceImpl(
    private val dao: ChainTripDao,
    private val mapper: ChainTripDBEntityMapper
) : ChainTripDataSource {

    override fun deleteTrips() {
        dao.deleteAll()
    }

    override fun getTrip(tripId: String): ChainTrip? =
        dao.getMatchingTrips(tripId).firstOrNull()?.let(mapper::toDomain)

    override fun persist(trip: ChainTrip) {
        dao.insert(mapper.fromDomain(trip))
    }

    override fun updateLastModifiedTimeStamp(tripId: String, timestamp: Long) {
        dao.updateLastModifiedTimeStamp(tripId, timestamp)
    }

    /**
     * Stamps the trip with the current time.
     */
    override fun updateModifiedTripDate(tripId: String) {
        dao.updateLastModifiedTimeStamp(tripId, DateUtils.getCurrentTimeEpoch())
    }

    /**
     * Does nothing when no trip has that id.
     */
    override fun updateTripStatus(tripId: String, status: String) {
        val trip = dao.getMatchingTrips(tripId).firstOrNull() ?: return
        // Copies the stored row with only the status changed and writes the whole row back, so
        // every other column keeps its stored value.
        dao.update(trip.copy(status = status))
    }
}
