/*
 * Declares the two-way conversion between a task's line UPC details plus its order item and the
 * ProductEntity rows stored for them.
 */
package com.miroro.sparkdriver.room.upc

import com.miroro.sparkdriver.data.model.Item
import com.miroro.sparkdriver.data.model.LineUPCDetails

interface ProductEntityMapper {
    fun fromDomain(details: LineUPCDetails, item: Item, taskId: String): ProductEntity
    fun toLineUPCDetails(data: ProductEntity): LineUPCDetails
}
