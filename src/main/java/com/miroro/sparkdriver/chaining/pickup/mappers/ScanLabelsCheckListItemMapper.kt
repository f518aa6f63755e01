/*
 * Maps a checklist step's status, orders, tasks and scan progress into a
 * ScanLabelsCheckListItemUiModel. Its title sets the number of scanned labels against the total
 * tote count, and its button starts scanning.
 */
package com.miroro.sparkdriver.chaining.pickup.mappers

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.pickup.models.OrderDetailCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.ScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.data.model.tote.TaskWithTotes
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Builds the "scan labels" checklist row: how many of the tasks' tote labels are scanned, and the
 * orders they belong to.
 */
class ScanLabelsCheckListItemMapper(
    private val resourceWrapper: PickupChecklistResourceWrapper
) {
    /**
     * The total is the sum of totes across all tasks: tasks with 2 and 3 totes and 4 scans give
     * getScanLabels(4, 5), and an empty task list gives a total of 0. The summary counts orders,
     * not tasks, so the two lists need not be the same length. Only IN_PROGRESS shows the button
     * and the details.
     */
    fun getScanLabelsUiModel(
        status: CheckListItemStatus,
        index: Int,
        orders: List<OrderDetailCheckListItemUiModel>,
        tasksWithTotes: List<TaskWithTotes>,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
        collapseButtonObserver: PublishSubject<BaseCheckListUiModel>,
        scannedItemsCount: Int
    ) = ScanLabelsCheckListItemUiModel(
        status = status,
        step = index,
        title = resourceWrapper.getScanLabels(scannedItemsCount, tasksWithTotes.sumOf { it.totes.size }),
        mainIconRes = R.drawable.ic_barcode_scan,
        orderDetailModels = orders,
        subItemSummaryText = resourceWrapper.getViewAllOrders(orders.size),
        proceedNextObserver = proceedNextObserver,
        proceedNextText = resourceWrapper.getStartScanning(),
        shouldShowProceedButton = status == CheckListItemStatus.IN_PROGRESS,
        collapseButtonObserver = collapseButtonObserver,
        showDetails = status == CheckListItemStatus.IN_PROGRESS
    )
}
