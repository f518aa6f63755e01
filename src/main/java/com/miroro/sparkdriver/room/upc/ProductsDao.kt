/*
 * Room DAO over ProductEntity: batch insert, lookup by task and product id, and deletion for one
 * task or for the whole table.
 */
package com.miroro.sparkdriver.room.upc

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ProductsDao {

    @Insert
    fun insertAll(products: List<ProductEntity>)

    /**
     * Both conditions must hold; no match gives an empty list.
     */
    @Query("SELECT * FROM ProductEntity WHERE taskId = :taskId AND productId = :productId")
    fun getAllProductsRelatedToTaskIdAndProductId(taskId: String, productId: Long): List<ProductEntity>

    @Query("DELETE FROM ProductEntity WHERE taskId = :taskId")
    fun deleteRecordsForTask(taskId: String)

    @Query("DELETE FROM ProductEntity")
    fun deleteAll()
}
