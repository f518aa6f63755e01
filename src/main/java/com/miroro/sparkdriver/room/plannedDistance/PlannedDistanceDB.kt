/*
 * Wraps PlannedDistanceDao with PlannedDistanceMapper so callers store and read domain
 * PlannedDistance values keyed by trip id, turning each into its table row and back.
 */
package com.miroro.sparkdriver.room.plannedDistance

import com.miroro.sparkdriver.data.model.trip.PlannedDistance
import io.reactivex.Completable

/**
 * Keeps the planned distance of each trip.
 */
class PlannedDistanceDB(
    private val plannedDistanceDao: PlannedDistanceDao,
    private val plannedDistanceMapper: PlannedDistanceMapper
) {

    fun insert(tripId: String, plannedDistance: PlannedDistance) {
        plannedDistanceDao.insert(plannedDistanceMapper.fromDomain(tripId, plannedDistance))
    }

    /**
     * Returns null when the trip has no row.
     */
    fun getByTripId(tripId: String): PlannedDistance? =
        plannedDistanceDao.getByTripId(tripId)?.let { plannedDistanceMapper.toDomain(it) }

    fun deleteByTripId(tripId: String) {
        plannedDistanceDao.deleteByTripId(tripId)
    }

    /**
     * Nothing is deleted until the returned Completable is subscribed, and each subscription runs
     * the delete again; the other calls run at once.
     */
    fun deleteAll(): Completable = Completable.fromRunnable { plannedDistanceDao.deleteAll() }
}
