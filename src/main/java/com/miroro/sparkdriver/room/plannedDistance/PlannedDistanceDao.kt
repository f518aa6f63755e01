/*
 * Room interface to the PlannedDistance table, implemented by PlannedDistanceDao_Impl.
 */
package com.miroro.sparkdriver.room.plannedDistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PlannedDistanceDao {

    /**
     * tripId is the primary key, so a second insert for the same trip overwrites the first row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(plannedDistance: PlannedDistanceTableEntity)

    @Query("SELECT * FROM PlannedDistance WHERE tripId = :tripId")
    fun getByTripId(tripId: String): PlannedDistanceTableEntity?

    @Query("DELETE FROM PlannedDistance WHERE tripId = :tripId")
    fun deleteByTripId(tripId: String)

    @Query("DELETE FROM PlannedDistance")
    fun deleteAll()
}
