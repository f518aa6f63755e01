/*
 * Builds the scan-confirmation checklist item UI model from a [Task]. The title comes from the
 * task's totes, the description from its package identifier and the action label from its item and
 * unit counts. Every string is formatted by the injected DeliveryCheckListWrapper.
 * getScanConfirmationModel calls each private helper once, and no state is shared between calls.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ScanConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.extensions.isScannedAtDropoff
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Mapper class to convert [Task] datamodel instances to scan confirmation checklist item
 * UI model.
 *
 */
class ScanConfirmationCheckListItemMapper(
    private val deliveryCheckListWrapper: DeliveryCheckListWrapper
) {

    private fun getDescription(task: Task): String? {
        // A null packageIdentifier gives a null description. Otherwise the wrapper formats the
        // identifier together with the orderId.
        val packageNumbers = task.packageIdentifier?.let {
            deliveryCheckListWrapper.getScanItemsDescription(
                it, task.orderId
            )
        }
        return packageNumbers
    }

    /**
     * Build the item count/units label
     *
     */
    private fun getItemCountUnitQuantityLabel(task: Task): String {
        // Unlike the return-label mapper, this label is built whatever the package quantity. It is
        // never null.
        var label = deliveryCheckListWrapper.getScanItemCount(task.itemCount)
        if (task.unitCount > 0) {
            val units = deliveryCheckListWrapper.getScanUnitCount(task.unitCount)
            label = deliveryCheckListWrapper.getScanItemUnitText(label, units)
        }
        return label
    }

    /**
     * Count the task's totes that are scanned at dropoff
     *
     */
    private fun getScannedItemCount(task: Task): Int {
        // An empty totes list counts as 0.
        return task.totes.count { it.isScannedAtDropoff() }
    }

    private fun getTitle(task: Task): String {
        // With 2 of 5 totes scanned at dropoff, the wrapper receives (2, 5). With no totes, it
        // receives (0, 0).
        return deliveryCheckListWrapper.getScanItemsTitle(
            getScannedItemCount(task), task.totes.size
        )
    }

    /**
     * Enabling the action button needs both the orderline flag and task.orderlineDisplay. Unlike
     * the return-label model, this one takes no display-label subject.
     */
    fun getScanConfirmationModel(
        task: Task,
        isOrderlineEnabled: Boolean,
        step: Int,
        checkListItemStatus: CheckListItemStatus,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
        actionViewObserver: PublishSubject<BaseCheckListUiModel>? = null
    ) = ScanConfirmationCheckListItemUIModel(
        icon = R.drawable.ic_barcode_scan,
        title = getTitle(task),
        description = getDescription(task),
        actionButtonText = getItemCountUnitQuantityLabel(task),
        actionButtonEnabled = isOrderlineEnabled && task.orderlineDisplay,
        proceedButtonText = deliveryCheckListWrapper.scanItemsProceedButtonTitle,
        step = step,
        status = checkListItemStatus,
        shouldShowDetailsMinimized = checkListItemStatus == CheckListItemStatus.COMPLETED,
        proceedNextObserver = proceedNextObserver,
        actionViewObserver = actionViewObserver
    )
}
