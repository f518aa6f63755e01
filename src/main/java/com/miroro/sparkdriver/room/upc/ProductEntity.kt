package com.miroro.sparkdriver.room.upc

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "products")
data class ProductEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val taskId: String?,
    val productId: Long?,
    val uom: String?,
    val imageUrl: String?,
    val name: String?,
    val pickedQuantity: Int = 0,
    val upc: String? = null,
    val productBarcode: String? = null,
    val ageRestrictedFlag: String?
)
