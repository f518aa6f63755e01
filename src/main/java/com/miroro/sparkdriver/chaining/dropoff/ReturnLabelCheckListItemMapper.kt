/*
 * Builds the return-label checklist item UI model from a [Task] plus the step, status and
 * observers the caller supplies. All display strings come from the injected
 * DeliveryCheckListWrapper, and the private helpers each derive one field: the description, the
 * package count and the action button label. getReturnLabelModel is the only public entry point
 * and calls every helper once. The class keeps no state of its own, so the same inputs always
 * yield an equal model.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnLabelCheckListItemUIModel
import com.miroro.sparkdriver.chaining.dropoff.ui.wrapper.DeliveryCheckListWrapper
import com.miroro.sparkdriver.chaining.shared.model.BaseCheckListUiModel
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemStatus
import io.reactivex.subjects.PublishSubject

/**
 * Mapper class to convert [Task] datamodel instances to return label checklist item
 * UI model.
 *
 */
class ReturnLabelCheckListItemMapper(
    private val deliveryCheckListWrapper: DeliveryCheckListWrapper
) {

    /**
     * The barcode description appears only for COMPLETED and is null for every other status. Enum
     * constants are singletons, so the identity check `===` behaves like `==` here.
     */
    private fun getDescription(status: CheckListItemStatus) = if (status === CheckListItemStatus.COMPLETED) {
        deliveryCheckListWrapper.returnLabelShowBarcode
    } else {
        null
    }

    /**
     * Build the item count/units label, only when the task has no packages
     *
     */
    private fun getItemCountUnitQuantityLabel(task: Task): String? {
        var label: String? = null
        // The package count and this label never both show. With totalPackageQty 3,
        // packageViewCount is 3 and the label is null. With totalPackageQty 0, itemCount 4 and
        // unitCount 2, the label joins the item text with the unit text.
        if (task.totalPackageQty == 0) {

            label = deliveryCheckListWrapper.getScanItemCount(task.itemCount)

            // Unit text is added only for a positive unitCount. With zero units the label stays as
            // the item count alone.
            if (task.unitCount > 0) {
                val units = deliveryCheckListWrapper.getScanUnitCount(task.unitCount)
                label = deliveryCheckListWrapper.getScanItemUnitText(label, units)
            }
        }

        return label
    }

    private fun getPackageText(task: Task): Int? {
        // Any quantity that is not positive, negative ones included, maps to null, so the package
        // view gets no count.
        val packagesText = if (task.totalPackageQty > 0) {
            task.totalPackageQty
        } else {
            null
        }

        return packagesText
    }

    /**
     * The action button is enabled only when the caller's orderline flag and task.orderlineDisplay
     * are both true. A completed item shows its details minimized. actionViewObserver may be left
     * null.
     */
    fun getReturnLabelModel(
        task: Task,
        isOrderlineEnabled: Boolean,
        step: Int,
        checkListItemStatus: CheckListItemStatus,
        proceedNextObserver: PublishSubject<BaseCheckListUiModel>,
        actionViewObserver: PublishSubject<BaseCheckListUiModel>? = null,
        displayLabelObserver: PublishSubject<Int>
    ) = ReturnLabelCheckListItemUIModel(
        icon = R.drawable.ic_barcode_blue,
        title = deliveryCheckListWrapper.returnLabelTitle,
        description = getDescription(checkListItemStatus),
        packageViewCount = getPackageText(task),
        actionButtonText = getItemCountUnitQuantityLabel(task),
        actionButtonEnabled = isOrderlineEnabled && task.orderlineDisplay,
        proceedButtonText = deliveryCheckListWrapper.returnLabelProceed,
        step = step,
        status = checkListItemStatus,
        shouldShowDetailsMinimized = checkListItemStatus == CheckListItemStatus.COMPLETED,
        proceedNextObserver = proceedNextObserver,
        actionViewObserver = actionViewObserver,
        displayLabelObserver = displayLabelObserver
    )
}
