/*
 * Keeps the locally stored item-scan data and returns it as tasks. It reads stored item rows for a
 * set of task ids and groups them into tasks. When new task data arrives, it is merged with the
 * stored copy so that no item's status goes backward, and then every merged item is written again.
 * Single-item status writes and the query for drop-off scanned items go straight to the SQL data
 * source.
 */
package com.miroro.sparkdriver.chaining.repository.itemscan.local

import com.miroro.sparkdriver.data.model.common.ItemStatusUpdateException
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemStatus
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSource

import io.reactivex.Completable
import io.reactivex.Single

class ItemScanLocalData(private val itemScanSqlDataSource: ItemScanSqlDataSource) {

    fun getAllTasks(taskIds: List<String>): Single<MutableList<PrimaryTask>> =
        Single.create { emitter ->
            val allTasks: MutableList<PrimaryTask> = mutableListOf()
            // The query runs inside create, so it runs again on each subscription, not when the
            // Single is built.
            val items = itemScanSqlDataSource.getAllItems(taskIds)
            if (items.isNotEmpty()) {
                // groupBy keeps keys in the order they first appear, so tasks come out in the
                // order of their first stored item.
                val tasksEntries = items.groupBy { it.taskId }
                tasksEntries.forEach { (_, itemList) ->
                    val item = itemList.first()
                    val sortedItems = itemList.sortedBy { it.category }
                    allTasks.add(
                        PrimaryTask(
                            orderId = item.orderId,
                            taskId = item.taskId,
                            minUniqueItemsScanningRequired = item.minUniqueItemsScanRequired,
                            minItemsScanningRequired = item.minItemsScanningRequired,
                            items = sortedItems
                        )
                    )
                }
            }
            // With no stored rows, an empty list is emitted rather than an error.
            emitter.onSuccess(allTasks)
        }

    fun getAllScannedAtDropOffItems(taskIds: List<String>): Single<List<Item>> {
        // fromCallable defers the query until subscription, and an exception from it reaches the
        // subscriber as onError.
        return Single.fromCallable {
            itemScanSqlDataSource.getAllScannedItems(
                taskIds,
                ItemStatus.DRIVER_SCANNED_ITEMS_AT_DROPOFF
            )
        }
    }

    private fun syncItemScanStatus(
        oldTaskData: MutableList<PrimaryTask>,
        newTaskData: MutableList<PrimaryTask>
    ): MutableList<PrimaryTask> {
        // Tasks and items that have no stored match keep their incoming status, because a missing
        // stored item counts as NONE.
        newTaskData.forEach { newItem ->
            oldTaskData.firstOrNull { it.taskId == newItem.taskId }?.let { oldItem ->
                newItem.items.forEach { item ->
                    val synced = oldItem.items.firstOrNull { it.id == item.id }
                    // The incoming item is changed in place, so the caller's primaryTasks list
                    // holds the merged statuses afterwards.
                    updateScanItemStatusToLatest(item, synced)
                }

            }
        }
        return newTaskData
    }

    // Keeps whichever of the two statuses is further along.
    private fun updateScanItemStatusToLatest(item: Item, synced: Item?) {
        val newStatus = item.status
        val oldStatus = synced?.status ?: ItemStatus.NONE
        item.status = if (newStatus < oldStatus) oldStatus else newStatus
    }

    /**
     * Only items from the merged incoming data are written, so stored items missing from it are
     * not rewritten here.
     */
    private fun insertItemScanData(syncedScanItems: MutableList<PrimaryTask>) {
        syncedScanItems.forEach { tasks ->
            tasks.items.forEach { item ->
                itemScanSqlDataSource.persistScanItem(item)
            }
        }
    }

    fun persistItemScanData(primaryTasks: MutableList<PrimaryTask>): Completable {
        val taskIds = primaryTasks.map { it.taskId }
        // The stored copy is read for the same task ids before the write, so the merge sees the
        // current statuses.
        return getAllTasks(taskIds).flatMapCompletable { syncedScanItems ->
            val updatedScanItemTask = syncItemScanStatus(syncedScanItems, primaryTasks)
            insertItemScanData(updatedScanItemTask)

            Completable.complete()
        }
    }

    fun updateItemStatus(scannedItem: Item) = Single.create<Item> { emitter ->
        if (itemScanSqlDataSource.updateItemStatus(
                scannedItem.id,
                scannedItem.taskId,
                scannedItem.status
            ) > 0
        )
            // A row count above zero counts as success and emits the same item that was passed in,
            // and zero rows gives ItemStatusUpdateException.
            emitter.onSuccess(scannedItem)
        else
            emitter.onError(ItemStatusUpdateException())
    }

}
