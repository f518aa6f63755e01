/*
 * Turns the two start paths of the order-line screen into calls on its view: initialize fills the
 * header and lists one task, while initializeWithChaining styles the toolbar, titles it from item
 * and unit counts, and lists the model's tasks. Both end by setting the warning banner. Each call
 * goes through the nullable view and does nothing if no view is attached.
 */
package com.miroro.sparkdriver.features.trips

import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.wrapper.OrderLineHostResourceWrapper

class OrderLineHostPresenter constructor(
    private val orderLineHostWrapper: OrderLineHostResourceWrapper
) : LifecyclePresenter<IOrdeLineHostView>() {
    /**
     * Starts from the item-count text, and only when qtyCount is positive merges in the unit-count
     * text; a qtyCount of 0 returns the item text alone.
     */
    private fun getItemCountUnitQuantityLabel(itemCount: Int, qtyCount: Int): String {
        var scanItemUnitText = orderLineHostWrapper.getScanItemCount(itemCount);
        if(qtyCount>0){
            val scanUnitCount = orderLineHostWrapper.getScanUnitCount(qtyCount)
            scanItemUnitText = orderLineHostWrapper.getScanItemUnitText(scanItemUnitText, scanUnitCount)
        }
        return scanItemUnitText
    }

    fun initialize(taskId: String, osn: String?, itemCount: Int, eta: String,
        showOrderlineWarning: Boolean = true
    ) {
        view?.updateOrderHeader(osn, itemCount, eta)
        view?.showOrderLineListFragment(arrayListOf(taskId))
        view?.orderLineWarningVisibility(showOrderlineWarning)
    }

    fun initializeWithChaining(orderLinesUiModel: OrderLinesUiModel ){
        view?.setupLightStatusAndToolbar()
        view?.setTitle(getItemCountUnitQuantityLabel(orderLinesUiModel.itemCount, orderLinesUiModel.qtyCount))
        view?.showOrderLineListFragment(orderLinesUiModel.taskIds, orderLinesUiModel.tripId, orderLinesUiModel.requestIdentifiers)
        view?.orderLineWarningVisibility(orderLinesUiModel.showWarning)
    }
}
