package com.miroro.sparkdriver.room.chaining.itemScan

import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemStatus

/**
 * The items to scan for the chaining trip's tasks, kept on the device.
 */
interface ItemScanSqlDataSource {
    fun deleteAll()
    fun getAllItems(taskIds: List<String>): List<Item>
    fun getAllScannedItems(taskIds: List<String>, status: ItemStatus): List<Item>
    fun persistScanItem(item: Item)
    /**
     * Returns how many rows changed: 0 when no item has that id under that task.
     */
    fun updateItemStatus(id: String, taskId: String, status: ItemStatus): Int
}
