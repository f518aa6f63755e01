/*
 * Turns scan data into a ScanOrderUIModel, with one mapper for item-level scanning and another for
 * tote-based scanning. Both pass the caller's last scanned item, already scanned list, order id
 * and click Subject through unchanged. They differ in where the task id comes from and in how much
 * of DropOffComplimentaryArgs they fill.
 */
package com.miroro.sparkdriver.features.trips.baseScan.mapper

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.extensions.getAllScannedItemCount
import com.miroro.sparkdriver.extensions.getTotalItemsCount
import com.miroro.sparkdriver.extensions.hasAllItemScannedAtDropOffOrDeleted
import com.miroro.sparkdriver.extensions.hasAllItemsScanned
import com.miroro.sparkdriver.features.trips.baseScan.ScanOrderUIModel
import io.reactivex.subjects.Subject

class ScanOrderListItemMapper {
    /**
     * Builds the item-scanning model. The tote list is always empty, and osnValueText is not
     * passed, so it keeps its default. Item list, totals and scanned counts come from the
     * PrimaryTask extensions, and the completion flag is taken from hasAllItemsScanned().
     */
    fun getItemScanOrderUiModel(
        primaryTask: PrimaryTask,
        customerName: String,
        orderLabelInfo: OrderLabelInfo?,
        lastScannedItem: String,
        itemsAlreadyScanned: List<String>,
        itemsLabelClickObserver: Subject<String>,
        orderId: String
    ): ScanOrderUIModel {
        val dropOffComplimentaryArgs = ScanOrderUIModel.DropOffComplimentaryArgs(
            hasAllItemScannedAtDropOffOrDeleted = primaryTask.hasAllItemsScanned(),
            orderLabelInfo = orderLabelInfo,
            itemList = primaryTask.items,
            totalItemCount = primaryTask.getTotalItemsCount(),
            scannedItemCount = primaryTask.getAllScannedItemCount()
        )

        return ScanOrderUIModel(
            taskId = primaryTask.taskId,
            customerName = customerName,
            toteList = emptyList(),
            itemsAlreadyScanned = itemsAlreadyScanned,
            lastScannedItem = lastScannedItem,
            itemsLabelClickObserver = itemsLabelClickObserver,
            orderId = orderId,
            dropOffComplimentaryArgs = dropOffComplimentaryArgs
        )
    }

    /**
     * Builds the tote-scanning model. The pair's first value becomes the customer name, and its
     * nullable second value becomes osnValueText. Only the completion flag is set in
     * DropOffComplimentaryArgs; its other fields keep their defaults.
     */
    fun getScanOrderUiModel(
        task: TaskWithTotes,
        customerAndPackageDetails: Pair<String, String?>,
        lastScannedItem: String,
        itemsAlreadyScanned: List<String>,
        itemsLabelClickObserver: Subject<String>,
        orderId: String
    ): ScanOrderUIModel {
        return ScanOrderUIModel(
            taskId = task.taskId,
            customerName = customerAndPackageDetails.first,
            osnValueText = customerAndPackageDetails.second,
            toteList = task.totes,
            itemsAlreadyScanned = itemsAlreadyScanned,
            lastScannedItem = lastScannedItem,
            itemsLabelClickObserver = itemsLabelClickObserver,
            orderId = orderId,
            dropOffComplimentaryArgs = ScanOrderUIModel.DropOffComplimentaryArgs(
                hasAllItemScannedAtDropOffOrDeleted = task.hasAllItemScannedAtDropOffOrDeleted()
            )
        )
    }
}
