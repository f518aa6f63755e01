/*
 * Holds the stop table's SQL beyond the inherited insert operations: deletes by stop, by trip or
 * all, status updates, and reads keyed by stop or trip id.
 */
package com.miroro.sparkdriver.room.chaining.stop

import androidx.room.Dao
import androidx.room.Query
import com.miroro.sparkdriver.room.BaseDao

@Dao
interface StopDao : BaseDao<StopEntity> {

    @Query("""
        DELETE FROM StopEntity
        WHERE stopId = :stopId
    """)
    fun deleteStop(stopId: String)

    @Query("""
        DELETE FROM StopEntity
        WHERE tripId = :tripId
    """)
    fun deleteTripStops(tripId: String)

    @Query("DELETE FROM StopEntity")
    fun deleteAll()

    /**
     * Leaves lastUpdatedTimestamp as it was; the overload below moves both columns together.
     */
    @Query("""
        UPDATE StopEntity
        SET status = :status
        WHERE stopId = :stopId
    """)
    fun updateStopStatus(stopId: String, status: String)

    @Query("""
        UPDATE StopEntity
        SET status = :status, lastUpdatedTimestamp = :lastUpdatedTimestamp
        WHERE stopId = :stopId
    """)
    fun updateStopStatus(stopId: String, status: String, lastUpdatedTimestamp: Long)

    /**
     * stopId is the primary key, so the list holds zero or one row.
     */
    @Query("""
        SELECT * FROM StopEntity
        WHERE stopId = :stopId
    """)
    fun getStop(stopId: String): List<StopEntity>

    /**
     * There is no ORDER BY, so rows come back in no set order; sort by sequenceNumber where order
     * matters.
     */
    @Query("""
        SELECT * FROM StopEntity
        WHERE tripId = :tripId
    """)
    fun getStopsForTrip(tripId: String): List<StopEntity>
}
