package com.miroro.sparkdriver.chaining.dropoff.mapper

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.extensions.hasAllItemScannedAtDropOffOrDeleted
import com.miroro.sparkdriver.features.trips.baseScan.ScanOrderUIModel
import io.reactivex.subjects.Subject

/**
 * Builds the scan row of one order on the drop-off scan screen: its totes, which of them are
 * scanned, and whether all are scanned (or deleted).
 */
class ScanDropOffOrderListItemMapper {

    fun getScanDropOffOrderUiModel(
        task: Task,
        lastScannedItem: String,
        itemsAlreadyScanned: List<String>,
        itemsLabelClickObserver: Subject<String>
    ) = ScanOrderUIModel(
        taskId = task.id,
        customerName = task.customerInfo.fullName,
        osnValueText = task.packageIdentifier,
        toteList = task.totes,
        itemsAlreadyScanned = itemsAlreadyScanned,
        lastScannedItem = lastScannedItem,
        itemsLabelClickObserver = itemsLabelClickObserver,
        orderId = task.orderId,
        dropOffComplimentaryArgs = ScanOrderUIModel.DropOffComplimentaryArgs(
            hasAllItemScannedAtDropOffOrDeleted = task.hasAllItemScannedAtDropOffOrDeleted()
        )
    )
}
