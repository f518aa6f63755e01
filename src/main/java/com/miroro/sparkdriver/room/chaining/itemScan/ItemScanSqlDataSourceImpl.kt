/*
 * Serves item-scan storage by passing each call straight to the DAO, converting rows to items with
 * the mapper on reads and items to rows on writes.
 */
package com.miroro.sparkdriver.room.chaining.itemScan

import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemStatus

/**
 * Room-backed [ItemScanSqlDataSource]. Persisting an item already stored under its task replaces it.
 */
class ItemScanSqlDataSourceImpl(
    private val dao: ItemScanDao,
    private val mapper: ItemScanDBMapper
) : ItemScanSqlDataSource {

    override fun deleteAll() {
        dao.deleteAll()
    }

    override fun getAllItems(taskIds: List<String>): List<Item> = dao.getItems(taskIds).map(mapper::toDomain)

    /**
     * The status is matched by its enum constant name, so rows must hold that exact spelling to be
     * found.
     */
    override fun getAllScannedItems(taskIds: List<String>, status: ItemStatus): List<Item> =
        dao.getItemsWithStatus(taskIds, status.name).map(mapper::toDomain)

    override fun persistScanItem(item: Item) {
        dao.insert(mapper.fromDomain(item))
    }

    /**
     * The DAO takes the status first and the two keys after, unlike this method's order.
     */
    override fun updateItemStatus(id: String, taskId: String, status: ItemStatus): Int =
        dao.updateItemStatus(status.name, id, taskId)
}
