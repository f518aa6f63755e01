/*
 * Keeps lite chain trips in Room through the DAO and converts them with the mapper in both
 * directions. Reads map each stored entity to a domain trip, and writes map the domain trip to an
 * entity first. Deletes pass ids straight to the DAO. A status update reads the current row,
 * copies it and inserts the copy.
 */
package com.miroro.sparkdriver.room.chaining.chainTripLite

import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.util.DateUtils

/**
 * DataSource implementation to persist/fetch the {@link ChainTripLiteEntity} to/from Room.
 */
class ChainTripLiteDataSourceImpl(
    private val dao: ChainTripLiteDao,
    private val mapper: ChainTripLiteDBEntityMapper
) : ChainTripListLiteDataSource {

    /**
     * Uses only the first match, and returns null when nothing matches.
     */
    private fun getMatchingTrip(tripId: String): ChainTripLiteEntity? {
        return dao.getMatchingTrips(tripId).firstOrNull()
    }

    override fun deleteTrip(tripId: String) {
        dao.deleteTrip(tripId)
    }

    override fun deleteTripList(tripIdList: List<String>) {
        dao.deleteTrips(tripIdList)
    }

    override fun deleteTrips() {
        dao.deleteAll()
    }

    override fun getAllTrips(): List<ChainTripLite> {
        return dao.getAll().map { mapper.toDomain(it) }
    }

    override fun getTrip(tripId: String): ChainTripLite? {
        return getMatchingTrip(tripId)?.let(mapper::toDomain)
    }

    override fun persistLiteTrip(trip: ChainTripLite) {
        dao.insert(mapper.fromDomain(trip))
    }

    override fun updateTripStatus(tripId: String, status: String) {
        // An unknown tripId returns here, so nothing is written.
        val matchingTrip = getMatchingTrip(tripId) ?: return
        // The copy keeps trip_id and every other column, and changes only status and the
        // timestamp.
        val updatedTrip = matchingTrip.copy(
            status = status,
            lastUpdatedTimestamp = DateUtils.getCurrentTimeEpoch()
        )
        dao.insert(updatedTrip)
    }

}
