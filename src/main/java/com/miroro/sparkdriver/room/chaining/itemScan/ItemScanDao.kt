/*
 * Declares Room reads and writes on ItemScanEntity rows chosen by lists of task ids, with
 * single-row access by id plus taskId.
 */
package com.miroro.sparkdriver.room.chaining.itemScan

import androidx.room.Dao
import androidx.room.Query
import com.miroro.sparkdriver.room.BaseDao

@Dao
interface ItemScanDao : BaseDao<ItemScanEntity> {

    @Query("SELECT * FROM ItemScanEntity WHERE taskId IN (:taskIds)")
    fun getItems(taskIds: List<String>): List<ItemScanEntity>

    @Query("SELECT * FROM ItemScanEntity WHERE taskId IN (:taskIds) AND status = :status")
    fun getItemsWithStatus(taskIds: List<String>, status: String): List<ItemScanEntity>

    /**
     * Returns the changed row count, which is 0 when no row has both this id and this taskId.
     */
    @Query("UPDATE ItemScanEntity SET status = :status WHERE id = :id AND taskId = :taskId")
    fun updateItemStatus(status: String, id: String, taskId: String): Int

    @Query("DELETE FROM ItemScanEntity")
    fun deleteAll()
}
