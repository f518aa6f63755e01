/*
 * Reads and deletes shopping-task rows by trip id. Its insert uses Room's default conflict
 * strategy, which aborts, so a conflicting row makes the insert throw instead of replacing the
 * existing row.
 */
package com.miroro.sparkdriver.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ShoppingTaskDao {

    @Insert
    fun insert(vararg shoppingTasks: ShoppingTask)

    @Query("""
        SELECT * FROM shoppingTask 
        WHERE tripId = :tripId
    """)
    fun getAllByTripId(tripId: String): List<ShoppingTask>

    @Query("""
        DELETE FROM shoppingTask 
        WHERE tripId = :tripId
    """)
    fun deleteByTripId(tripId: String)

    @Query("DELETE FROM shoppingTask")
    fun deleteAll()
}
