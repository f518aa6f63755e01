/*
 * Builds the checklist item for confirming a return's scanned items. Its action button label is
 * derived from item and unit totals summed over every task of every activity on the stop. Status
 * decides whether the proceed button shows and whether details are minimized. isOrderlineEnabled
 * only controls whether the action button is enabled.
 */
package com.miroro.sparkdriver.chaining.dropoff.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnScanConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

class ReturnConfirmationCheckListItemMapper(private val resourceWrapper: ChainingDropoffResourceWrapper) {

    fun getReturnScanConfirmationModel(
        stop: Stop, isOrderlineEnabled: Boolean, step: Int, status: CheckListItemStatus,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>, actionViewObserver: PublishSubject<BaseCheckListUiModel>? = null
    ): ReturnScanConfirmationCheckListItemUIModel {

        // The description is always null here. Details are minimized once the status is completed,
        // while the proceed button appears only while in progress.
        return ReturnScanConfirmationCheckListItemUIModel(
            icon = R.drawable.ic_confirm_items,
            title = resourceWrapper.confirmItemsTitle,
            description = null,
            actionButtonText = getItemCountUnitQuantityLabel(
                stop.getItemCount(),
                stop.getUnitCount()
            ),
            proceedButtonText = resourceWrapper.confirmItemsButton,
            step = step,
            status = status,
            actionButtonEnabled = isOrderlineEnabled,
            shouldShowProceedButton = status.isInProgress,
            proceedNextObserver = proceedNextObserver,
            actionViewObserver = actionViewObserver,
            shouldShowDetailsMinimized = status.isCompleted
        )
    }

    /**
     * The item-count text is always produced, even for zero items. Unit text is merged in only
     * when unitCount > 0. For example, 5 items and 0 units give only the item text, while 5 items
     * and 12 units give the combined item-and-unit text.
     */
    private fun getItemCountUnitQuantityLabel(itemCount: Int, unitCount: Int): String {
        var stringValue = resourceWrapper.getScanItemCount(itemCount)
        if (unitCount > 0) {
            val unitText = resourceWrapper.getScanUnitCount(unitCount)
            stringValue = resourceWrapper.getScanItemUnitText(stringValue, unitText)
        }
        return stringValue
    }

    /**
     * Sums itemCount across all activities, with no activity-type or rejection filtering.
     */
    private fun Stop.getItemCount(): Int {
        var total = 0
        activities.forEach {
            var activityTotal = 0
            it.taskDetailsList.forEach { taskDetails ->
                activityTotal += taskDetails.itemCount
            }
            total += activityTotal
        }
        return total
    }

    /**
     * Sums unitCount the same way as getItemCount, over every task of every activity.
     */
    private fun Stop.getUnitCount(): Int {
        var total = 0
        activities.forEach {
            var activityTotal = 0
            it.taskDetailsList.forEach { taskDetails ->
                activityTotal += taskDetails.unitCount
            }
            total += activityTotal
        }
        return total
    }
}
