/*
 * Builds the item-scan checklist row from the caller's status, step, order rows and primary tasks.
 * Its texts come from PickupChecklistResourceWrapper, and the caller's two subjects are stored in
 * the model unchanged.
 */
package com.miroro.sparkdriver.chaining.dropoff.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.pickup.models.ItemScanLabelsCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.models.OrderDetailCheckListItemUiModel
import com.miroro.sparkdriver.chaining.pickup.wrapper.PickupChecklistResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.data.model.itemScan.PrimaryTask
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Builds the "scan items" checklist row of a drop-off: scanned items against the items the orders
 * require, and the orders to scan.
 */
class ItemScanLabelsCheckListItemMapper(
    private val resourceWrapper: PickupChecklistResourceWrapper
) {
    /**
     * The title pairs scannedItemsCount with the sum of minItemsScanningRequired over
     * primaryTasks. For example, tasks needing 2 and 3 with 4 scanned give getItemScanLabels(4,
     * 5), and an empty primaryTasks gives a total of 0. The summary text counts the orders. The
     * proceed button and the details both show only while status is IN_PROGRESS.
     */
    fun getItemScanLabelUiModel(
        status: CheckListItemStatus,
        step: Int,
        orders: List<OrderDetailCheckListItemUiModel>,
        primaryTasks: List<PrimaryTask>,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
        collapseButtonObserver: PublishSubject<BaseCheckListUiModel>,
        scannedItemsCount: Int
    ) = ItemScanLabelsCheckListItemUiModel(
        status = status,
        step = step,
        title = resourceWrapper.getItemScanLabels(scannedItemsCount, primaryTasks.sumOf { it.minItemsScanningRequired }),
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
