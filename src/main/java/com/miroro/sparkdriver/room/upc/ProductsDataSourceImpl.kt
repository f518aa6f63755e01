/*
 * Stores and reads back an item's line UPC details per task through the DAO, converting rows with
 * the mapper.
 */
package com.miroro.sparkdriver.room.upc

import com.miroro.sparkdriver.data.model.Item
import com.miroro.sparkdriver.data.model.LineUPCDetails

class ProductsDataSourceImpl(
    private val dao: ProductsDao,
    private val mapper: ProductEntityMapper
) :
    ProductsDataSource {

    override fun persistLineUpcItemsAssociatedWithTaskAndOrderItem(taskId: String, item: Item) {
        // An item with null lineDespenseDetails writes nothing; each detail becomes one row.
        item.lineDespenseDetails?.let { lineDespenseDetails ->
            dao.insertAll(lineDespenseDetails.map { mapper.fromDomain(it, item, taskId) })
        }
    }

    override fun getLineUpcItemsWithTaskIdAndProductId(taskId: String?, productId: Long): List<LineUPCDetails> =
        taskId?.let {
            dao.getAllProductsRelatedToTaskIdAndProductId(it, productId).map(mapper::toLineUPCDetails)
        } ?: listOf()

    override fun deleteAll() {
        dao.deleteAll()
    }

    override fun deleteRecordsForTask(taskId: String) {
        dao.deleteRecordsForTask(taskId)
    }
}
