/*
 * Coordinates remote fetching, local storage and mapping for item scanning. Fetched tasks are
 * mapped, written locally and then read back from the local store, so callers see stored data
 * rather than the raw response. A status change is written locally first, and only then built into
 * a request and sent to the server.
 */
package com.miroro.sparkdriver.chaining.repository.itemscan

import com.miroro.sparkdriver.chaining.repository.itemscan.local.ItemScanLocalData
import com.miroro.sparkdriver.chaining.repository.itemscan.remote.ItemScanRemoteData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemsScanRequestPayload
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask

import io.reactivex.Completable
import io.reactivex.Single

class ItemScanRepository(
    private val itemScanLocalData: ItemScanLocalData,
    private val itemScanRemoteData: ItemScanRemoteData,
    private val mapper: ItemScanDataMapper
) {

    fun fetchItemsForScan(requestPayload: ItemsScanRequestPayload, taskIds: List<String>): Single<List<PrimaryTask>> {
        // The result comes from getAllTasks(taskIds) after persisting, so it lists whatever is
        // stored for those ids, which need not match the tasks just fetched. A failed persist
        // stops the chain before that read.
        return itemScanRemoteData.fetchItemsForScan(requestPayload)
            // convert response to PrimaryTask
            .map {
                mapper.convertPrimaryTaskResponseToPrimaryTask(
                    requestPayload.tripId,
                    it
                )
            }
            .flatMap { primaryTasks ->
                itemScanLocalData.persistItemScanData(primaryTasks.toMutableList())
                    .andThen(itemScanLocalData.getAllTasks(taskIds).map<List<PrimaryTask>> { it })
            }
    }

    fun fetchItemsFromLocal(taskIds: List<String>): Single<List<PrimaryTask>> {
        return itemScanLocalData.getAllTasks(taskIds).map { it }
    }

    fun updateItemStatus(scannedItem: Item, eventTime: Long, location: LatLong): Completable {
        // The local update's emitted value is ignored and only gates the remote call, so a local
        // failure means nothing is sent. The request is built from the scannedItem argument.
        return itemScanLocalData.updateItemStatus(scannedItem)
            .flatMap {
                mapper.createScanItemUpdateRequest(scannedItem, eventTime, location)
            }
            .flatMapCompletable { itemsScanRequest ->
                itemScanRemoteData.updateScannedItems(itemsScanRequest)
            }
    }
}
