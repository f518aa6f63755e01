package com.miroro.sparkdriver.room.upc

import com.miroro.sparkdriver.data.model.Item
import com.miroro.sparkdriver.data.model.LineUPCDetails

/**
 * The line UPCs dispensed for each order item of a task.
 */
interface ProductsDataSource {
    fun persistLineUpcItemsAssociatedWithTaskAndOrderItem(taskId: String, item: Item)
    fun getLineUpcItemsWithTaskIdAndProductId(taskId: String?, productId: Long): List<LineUPCDetails>
    fun deleteAll()
    fun deleteRecordsForTask(taskId: String)
}
