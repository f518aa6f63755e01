/*
 * Forwards stop calls to the DAO and maps between rows and stops; both status updates write first
 * and then re-read the stop through getStop.
 */
package com.miroro.sparkdriver.room.chaining.stop

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop

/**
 * Room-backed [StopDataSource]. The status updates return the stored stop afterwards, or null when
 * no stop has that id.
 */
class StopDataSourceImpl(
    private val dao: StopDao,
    private val mapper: StopDBMapper
) : StopDataSource {

    override fun deleteAll() {
        dao.deleteAll()
    }

    override fun deleteStop(stopId: String) {
        dao.deleteStop(stopId)
    }

    /**
     * An empty result becomes null; the primary key keeps it to at most one row.
     */
    override fun getStop(stopId: String): Stop? = dao.getStop(stopId).firstOrNull()?.let(mapper::toDomain)

    override fun getTripStops(tripId: String): List<Stop> = dao.getStopsForTrip(tripId).map(mapper::toDomain)

    override fun persistStop(tripId: String, stop: Stop) {
        dao.insert(mapper.fromDomain(tripId, stop))
    }

    /**
     * Every row gets the same tripId, and all go to the DAO in one insertAll call.
     */
    override fun persistStops(tripId: String, stops: List<Stop>) {
        dao.insertAll(stops.map { mapper.fromDomain(tripId, it) })
    }

    /**
     * The DAO update reports nothing, so a missing id shows only in the re-read.
     */
    override fun updateStopStatus(stopId: String, status: String): Stop? {
        dao.updateStopStatus(stopId, status)
        return getStop(stopId)
    }

    override fun updateAndQueryStop(stopId: String, status: String, timestamp: Long): Stop? {
        dao.updateStopStatus(stopId, status, timestamp)
        return getStop(stopId)
    }
}
