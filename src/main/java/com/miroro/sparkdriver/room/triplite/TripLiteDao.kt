/*
 * Room interface to the TripLiteEntity table; insert and insertAll come from BaseDao, while these
 * queries read, update and delete by trip id or status.
 */
package com.miroro.sparkdriver.room.triplite

import androidx.room.Dao
import androidx.room.Query
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.room.BaseDao

@Dao
interface TripLiteDao : BaseDao<TripLiteEntity> {

    @Query("SELECT * FROM TripLiteEntity")
    fun getAllTrips(): List<TripLiteEntity>

    @Query("""
        SELECT * FROM TripLiteEntity
        WHERE tripId = :tripId
    """)
    fun getTripById(tripId: String): TripLiteEntity?

    @Query("""
        SELECT * FROM TripLiteEntity
        WHERE tripId NOT IN (:tripIds)
    """)
    /**
     * Room expands the array into one placeholder per id, so each given id is excluded.
     */
    fun getAllTripsNotInRemote(tripIds: Array<String>): List<TripLiteEntity>

    /**
     * TripLiteConverters writes status as the enum name, so it is compared with the literal
     * 'COMPLETED'.
     */
    @Query("""
        SELECT * FROM TripLiteEntity 
        WHERE status != 'COMPLETED' 
        ORDER BY tripStartDateTime ASC
            """)
    fun selectAllDeliverableTrips(): List<TripLiteEntity>

    @Query("""
        SELECT * FROM TripLiteEntity
         WHERE status == 'COMPLETED'
        """)
    fun selectAllCompletedTrips(): List<TripLiteEntity>

    @Query("""
        UPDATE TripLiteEntity 
        SET status = :status ,lastModifiedDate = :lModified
        WHERE tripId = :tripId
    """)
    /**
     * lModified must keep matching the :lModified placeholder, since Room binds parameters by
     * name.
     */
    fun updateTripStatus(tripId: String, status: TripStatus, lModified: Long)

    @Query("""
        DELETE FROM TripLiteEntity 
        WHERE tripId = :tripId
        """)
    fun deleteTrip(tripId: String)

    @Query("DELETE FROM TripLiteEntity")
    fun deleteAll()
}
