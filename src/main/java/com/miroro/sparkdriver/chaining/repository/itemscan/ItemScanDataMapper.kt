/*
 * Turns fetched scan task responses into the app's task and item models, and builds the payload
 * that reports one scanned item back to the server. Conversion copies task-level ids and scanning
 * minimums onto every item, so each item can later be handled on its own. The request builder then
 * reads those ids back from an item and pairs them with a scan time and location.
 */
package com.miroro.sparkdriver.chaining.repository.itemscan

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemStatus
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTaskResponse
import com.miroro.sparkdriver.data.model.itemScan.ScannedItem
import com.miroro.sparkdriver.data.model.itemScan.ScannedItemsContainer

import io.reactivex.Single

class ItemScanDataMapper {

    /**
     * Keeps the order of the responses, and an empty response list gives an empty result. The
     * tripId argument is stamped on every item, because each response carries only task and order
     * ids.
     */
    fun convertPrimaryTaskResponseToPrimaryTask(
        tripId: String,
        primaryTaskResponse: List<PrimaryTaskResponse>
    ): List<PrimaryTask> {
        val primaryTask = mutableListOf<PrimaryTask>()
        primaryTaskResponse.forEach { response ->
            val items = mutableListOf<Item>()
            response.items.forEach {
                // A missing scanStatus becomes ItemStatus.NONE, so every mapped item has a
                // non-null status.
                items.add(
                    Item(
                        id = it.id,
                        category = it.category,
                        description = it.description,
                        barcode = it.barcode,
                        status = it.scanStatus ?: ItemStatus.NONE,
                        tripId = tripId,
                        taskId = response.taskId,
                        orderId = response.orderId,
                        minUniqueItemsScanRequired = response.minUniqueItemsScanningRequired,
                        minItemsScanningRequired = response.minItemsScanningRequired
                    )
                )
            }
            // The task-level minimums are read from the response itself, so an empty items list
            // still yields a task.
            primaryTask.add(
                PrimaryTask(
                    orderId = response.orderId,
                    taskId = response.taskId,
                    minUniqueItemsScanningRequired = response.minUniqueItemsScanningRequired,
                    minItemsScanningRequired = response.minItemsScanningRequired,
                    items = items
                )
            )
        }
        return primaryTask
    }

    fun createScanItemUpdateRequest(
        item: Item, eventTime: Long, location: LatLong,
    ): Single<ScannedItemsContainer> {
        // The container is built inside Single.create, so it is made again on each subscription
        // and never errors. It always holds exactly one item, with its coordinates taken from
        // location.lat and location.lng.
        return Single.create { emitter ->
            val scannedItem = ScannedItem(id = item.id, barcode = item.barcode, scanStatus = item.status)
            emitter.onSuccess(
                ScannedItemsContainer(
                    eventTime = eventTime,
                    taskId = item.taskId,
                    orderId = item.orderId,
                    latitude = location.lat,
                    longitude = location.lng,
                    items = listOf(scannedItem)
                )
            )
        }
    }

}
