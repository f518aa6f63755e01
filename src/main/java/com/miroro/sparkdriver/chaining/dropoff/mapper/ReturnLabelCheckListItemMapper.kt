/*
 * Builds the checklist item that shows a return's barcode label for a single activity. Its action
 * label counts items and units only within that activity. The description appears only after
 * completion. Label-display clicks get their own subject next to the proceed and action-view
 * subjects.
 */
package com.miroro.sparkdriver.chaining.dropoff.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnLabelCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus

import io.reactivex.subjects.PublishSubject

class ReturnLabelCheckListItemMapper(private val resourceWrapper: ChainingDropoffResourceWrapper) {

    fun getReturnLabelModel(
        activity: Activity, isOrderlineEnabled: Boolean, step: Int, status: CheckListItemStatus,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>, actionViewObserver: PublishSubject<BaseCheckListUiModel>? = null,
        displayLabelObserver: PublishSubject<BaseCheckListUiModel>
    ): ReturnLabelCheckListItemUIModel {
        // The proceed button is visible only while in progress, and details are minimized once
        // completed. The action button text can be null when the activity has no items.
        return ReturnLabelCheckListItemUIModel(
            icon = R.drawable.ic_barcode_blue,
            title = resourceWrapper.showReturnBarcode,
            description = getDescription(status),
            actionButtonText = getItemCountUnitQuantityLabel(getItemCount(activity), getUnitCount(activity)),
            proceedButtonText = resourceWrapper.open,
            step = step,
            status = status,
            actionButtonEnabled = isOrderlineEnabled,
            shouldShowProceedButton = status.isInProgress,
            proceedNextObserver = proceedNextObserver,
            actionViewObserver = actionViewObserver,
            shouldShowDetailsMinimized = status.isCompleted,
            displayLabelObserver = displayLabelObserver
        )
    }

    /**
     * Only COMPLETED gets the show-barcode description, and every other status returns null.
     */
    private fun getDescription(status: CheckListItemStatus): String? {
        return when (status) {
            CheckListItemStatus.COMPLETED -> resourceWrapper.returnLabelShowBarcode
            else -> null
        }
    }

    /**
     * Unlike the scan-confirmation mapper, this returns null when itemCount is 0, even if units
     * exist. For example, 3 items and 4 units give combined text, 3 items and 0 units give item
     * text only, and 0 items give null.
     */
    private fun getItemCountUnitQuantityLabel(itemCount: Int, unitCount: Int): String? {
        if (itemCount > 0) {
            var stringValue = resourceWrapper.getScanItemCount(itemCount)
            if (unitCount > 0) {
                val unitText = resourceWrapper.getScanUnitCount(unitCount)
                stringValue = resourceWrapper.getScanItemUnitText(stringValue, unitText)
            }
            return stringValue
        }
        return null
    }

    /**
     * Public, so callers can compute the same per-activity item total that this mapper puts in the
     * label.
     */
    fun getItemCount(activity: Activity): Int {
        var total = 0
        activity.taskDetailsList.forEach {
            total += it.itemCount
        }
        return total
    }

    /**
     * Per-activity unit total, summed over taskDetailsList in the same way as getItemCount.
     */
    fun getUnitCount(activity: Activity): Int {
        var total = 0
        activity.taskDetailsList.forEach {
            total += it.unitCount
        }
        return total
    }
}
