package com.miroro.sparkdriver.room.chaining.itemScan

import androidx.room.Entity

/**
 * One item to scan for a task; the same item id may appear once per task.
 */
@Entity(tableName = "ItemScanEntity", primaryKeys = ["id", "taskId"])
data class ItemScanEntity(
    val id: String,
    val taskId: String,
    val tripId: String,
    val orderId: String,
    val status: String,
    val description: String,
    val barcode: String,
    val category: String,
    val minUniqueItemsScanRequired: Int,
    val minItemsScanningRequired: Int
)
