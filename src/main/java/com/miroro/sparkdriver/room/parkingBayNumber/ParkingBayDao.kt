/*
 * Declares the parking bay table's SQL: insert any number of rows, and read or delete them by trip
 * or all at once.
 */
package com.miroro.sparkdriver.room.parkingBayNumber

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ParkingBayDao {

    /**
     * A plain insert aborts on a key conflict, failing the whole batch.
     */
    @Insert
    fun insert(vararg parkingBayNumbers: ParkingBayNumberTask)

    @Query("SELECT * FROM ParkingBayNumberTask WHERE tripId = :tripId")
    fun getAll(tripId: String): List<ParkingBayNumberTask>

    @Query("DELETE FROM ParkingBayNumberTask WHERE tripId = :tripId")
    fun deleteByTripId(tripId: String)

    @Query("DELETE FROM ParkingBayNumberTask")
    fun deleteAll()
}
