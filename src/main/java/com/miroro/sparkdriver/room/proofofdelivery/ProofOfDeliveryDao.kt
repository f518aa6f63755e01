/*
 * Room interface to the ProofOfDeliveryEntity table, implemented by ProofOfDeliveryDao_Impl.
 */
package com.miroro.sparkdriver.room.proofofdelivery

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ProofOfDeliveryDao {

    /**
     * With no strategy given, Room aborts on a key clash; rows with key 0 get a generated key.
     */
    @Insert
    fun insert(vararg proofOfDelivery: ProofOfDeliveryEntity)

    @Query("SELECT * FROM ProofOfDeliveryEntity WHERE tripId = :tripId AND taskId = :taskId")
    fun getProofOfDeliveryList(tripId: String, taskId: String): List<ProofOfDeliveryEntity>

    @Query("DELETE FROM ProofOfDeliveryEntity WHERE taskId = :taskId")
    fun deleteByTaskId(taskId: String)

    @Query("DELETE FROM ProofOfDeliveryEntity WHERE tripId = :tripId")
    fun deleteByTripId(tripId: String)

    @Query("DELETE FROM ProofOfDeliveryEntity")
    fun deleteAll()
}
