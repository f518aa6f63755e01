/*
 * Room queries on ChainTripLiteEntity, added to the BaseDao writes: reads of all rows or by id,
 * and deletes by one id, by many ids or of all rows.
 */
package com.miroro.sparkdriver.room.chaining.chainTripLite

import androidx.room.Dao
import androidx.room.Query
import com.miroro.sparkdriver.room.BaseDao

@Dao
interface ChainTripLiteDao : BaseDao<ChainTripLiteEntity> {

    @Query("SELECT * FROM ChainTripLiteEntity")
    fun getAll(): List<ChainTripLiteEntity>

    @Query("SELECT * FROM ChainTripLiteEntity WHERE tripId = :tripId")
    fun getMatchingTrips(tripId: String): List<ChainTripLiteEntity>

    @Query("DELETE FROM ChainTripLiteEntity WHERE tripId = :tripId")
    fun deleteTrip(tripId: String)

    /**
     * Deletes every row whose tripId is in the list; ids that have no row are ignored.
     */
    @Query("DELETE FROM ChainTripLiteEntity WHERE tripId IN (:tripIds)")
    fun deleteTrips(tripIds: List<String>)

    @Query("DELETE FROM ChainTripLiteEntity")
    fun deleteAll()
}
