/*
 * Room queries on ChainTripEntity, added to the BaseDao writes: reads, deletes and a
 * timestamp-only update.
 */
package com.miroro.sparkdriver.room.chaining.chainTrip

import androidx.room.Dao
import androidx.room.Query
import com.miroro.sparkdriver.room.BaseDao

@Dao
interface ChainTripDao : BaseDao<ChainTripEntity> {

    @Query("SELECT * FROM ChainTripEntity")
    fun getAll(): List<ChainTripEntity>

    /**
     * This is an exact text comparison against 'COMPLETED', so any other spelling or letter case
     * counts as deliverable.
     */
    @Query("""
        SELECT * FROM ChainTripEntity 
        WHERE status != 'COMPLETED'
        """)
    fun getDeliverableTrips(): List<ChainTripEntity>

    @Query("""
        SELECT * FROM ChainTripEntity 
        WHERE tripId = :tripId
        """)
    /**
     * tripId is the table's primary key, so the list holds at most one row.
     */
    fun getMatchingTrips(tripId: String): List<ChainTripEntity>

    @Query("""
        DELETE FROM ChainTripEntity
        WHERE tripId = :tripId
        """)
    fun deleteTrip(tripId: String)

    @Query("DELETE FROM ChainTripEntity")
    fun deleteAll()

    @Query("""
        UPDATE ChainTripEntity
        SET lastUpdatedTimestamp = :timestamp
        WHERE tripId = :tripId
    """)
    /**
     * An unknown id changes no row.
     */
    fun updateLastModifiedTimeStamp(tripId: String, timestamp: Long)
}
