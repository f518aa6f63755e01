/*
 * Builds the ScanOrderUIModel for the scan-order screen from either a Task or a TaskWithTotes.
 * Both builders copy the tote list, the scan progress and the three observers from
 * ScanOrderObserversModel, and nest the tote-deletion flags inside PickupComplimentaryArgs. The
 * Task path takes the customer name, package text and order id from the task itself. The
 * TaskWithTotes path takes them from its caller and also sets the mandatory-tote error flag.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.chaining.pickup.models.ScanOrderObserversModel
import com.miroro.sparkdriver.chaining.pickup.wrapper.ScanOrderItemListResourceWrapper
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.features.trips.baseScan.ScanOrderUIModel

/**
 * resourceWrapper is read only by getOsnValueText, which uses it for the fallback text when a task
 * has no package identifier.
 */
class ScanOrderListItemMapper(private val resourceWrapper: ScanOrderItemListResourceWrapper) {
    /**
     * osnValueText comes from getOsnValueText, so a null packageIdentifier shows the wrapper's
     * fallback text. showMandatoryToteMissingError is not passed here, so it keeps the default
     * that ScanOrderUIModel declares. When omitted, the deletion arguments mean no deleted tote
     * and a tote that cannot be deleted.
     */
    fun getScanOrderUiModel(
        task: Task,
        itemsAlreadyScanned: List<String>,
        lastScannedItem: String,
        scanOrderObserversModel: ScanOrderObserversModel,
        deletedToteId: String? = null,
        isToteDeletable: Boolean = false,
        isLastDeletableToteInTask: Boolean = false
    ) = ScanOrderUIModel(
        taskId = task.id,
        customerName = task.customerInfo.fullName,
        osnValueText = getOsnValueText(task),
        toteList = task.totes,
        itemsAlreadyScanned = itemsAlreadyScanned,
        lastScannedItem = lastScannedItem,
        itemsLabelClickObserver = scanOrderObserversModel.itemsLabelClickObserver,
        orderId = task.orderId,
        pickUpComplimentaryArgs = ScanOrderUIModel.PickupComplimentaryArgs(
            radioBtnClickObserver = scanOrderObserversModel.radioBtnClickObserver,
            isToteDeletable = isToteDeletable,
            deletedToteId = deletedToteId,
            taskClickObserver = scanOrderObserversModel.taskClickObserver,
            isLastDeletableToteInTask = isLastDeletableToteInTask
        )
    )

    /**
     * customerAndPackageDetails is read as a pair of customer name and package text. A null in
     * either slot becomes an empty string, not the fallback text used by getOsnValueText, so
     * Pair("name", null) gives an empty osnValueText. orderId must be passed in because it is not
     * read from the task.
     */
    fun getChainScanOrderUiModel(
        task: TaskWithTotes,
        customerAndPackageDetails: Pair<String?, String?>,
        itemsAlreadyScanned: List<String>,
        lastScannedItem: String,
        scanOrderObserversModel: ScanOrderObserversModel,
        deletedToteId: String? = null,
        isToteDeletable: Boolean = false,
        orderId: String,
        isLastDeletableToteInTask: Boolean = false
    ) =
        ScanOrderUIModel(
            taskId = task.taskId,
            customerName = customerAndPackageDetails.first.orEmpty(),
            osnValueText = customerAndPackageDetails.second.orEmpty(),
            toteList = task.totes,
            itemsAlreadyScanned = itemsAlreadyScanned,
            lastScannedItem = lastScannedItem,
            itemsLabelClickObserver = scanOrderObserversModel.itemsLabelClickObserver,
            orderId = orderId,
            pickUpComplimentaryArgs = ScanOrderUIModel.PickupComplimentaryArgs(
                radioBtnClickObserver = scanOrderObserversModel.radioBtnClickObserver,
                isToteDeletable = isToteDeletable,
                deletedToteId = deletedToteId,
                taskClickObserver = scanOrderObserversModel.taskClickObserver,
                isLastDeletableToteInTask = isLastDeletableToteInTask
            ),
            showMandatoryToteMissingError = task.isMandatoryToteMissing
        )

    /**
     * Returns resourceWrapper.getNa() only when packageIdentifier is null. An empty identifier is
     * returned as is.
     */
    fun getOsnValueText(task: Task): String = task.packageIdentifier ?: resourceWrapper.getNa()
}
