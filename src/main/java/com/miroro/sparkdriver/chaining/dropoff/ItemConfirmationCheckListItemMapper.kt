/*
 * Builds the item-confirmation checklist entry for a task. It combines an order-based description
 * with an item and unit count label shown on the action button. The action button is enabled only
 * when both the flag passed in and the task's orderlineDisplay allow order lines.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ItemConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

class ItemConfirmationCheckListItemMapper(private val deliveryCheckListWrapper: DeliveryCheckListWrapper) {

    /**
     * Starts from the item count text and merges in the unit count text only when the task has
     * units. For example, itemCount 3 and unitCount 0 gives only the item text, while unitCount 5
     * gives the combined item and unit text.
     */
    private fun getItemCountUnitQuantityLabel(task: Task): String {
        var scanText = deliveryCheckListWrapper.getScanItemCount(task.itemCount)
        if (task.unitCount > 0) {
            val unitText = deliveryCheckListWrapper.getScanUnitCount(task.unitCount)
            scanText = deliveryCheckListWrapper.getScanItemUnitText(scanText, unitText)
        }
        return scanText
    }

    /**
     * actionViewObserver defaults to null, so callers without an order-line view can omit it.
     * Details are shown minimized only once the step is COMPLETED.
     */
    fun getItemConfirmationModel(task: Task, isOrderlineEnabled: Boolean, step: Int, checkListItemStatus: CheckListItemStatus, proceedNextObserver: PublishSubject<BaseCheckListUiModel>, actionViewObserver: PublishSubject<BaseCheckListUiModel>? = null): ItemConfirmationCheckListItemUIModel =
            ItemConfirmationCheckListItemUIModel(
                    icon = R.drawable.ic_hash,
                    title = deliveryCheckListWrapper.confirmItemsTitle,
                    description = deliveryCheckListWrapper.getConfirmItemsDescription(task.orderId),
                    actionButtonText = getItemCountUnitQuantityLabel(task),
                    actionButtonEnabled = isOrderlineEnabled && task.orderlineDisplay,
                    proceedButtonText = deliveryCheckListWrapper.confirmItemsProceedButtonTitle,
                    step = step,
                    status = checkListItemStatus, shouldShowDetailsMinimized = checkListItemStatus == CheckListItemStatus.COMPLETED,
                    proceedNextObserver = proceedNextObserver,
                    actionViewObserver = actionViewObserver
            )
}
