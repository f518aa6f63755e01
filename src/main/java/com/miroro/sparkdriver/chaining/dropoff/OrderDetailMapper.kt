/*
 * Turns a stop and one of its task details into the order details model. The customer name comes
 * from the stop's access point, and the package identifier and order id come from the task. It
 * also builds an order-line button whose click emits the task id on the caller's subject.
 */
package com.miroro.sparkdriver.chaining.dropoff

import com.miroro.sparkdriver.chaining.dropoff.wrapper.ChainingDropoffResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.OrderDetailsUIModel
import com.miroro.sparkdriver.chaining.shared.model.OrderLineButtonUIModel
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.extensions.packageIdentifier
import io.reactivex.subjects.PublishSubject

class OrderDetailMapper(private val resourceWrapper: ChainingDropoffResourceWrapper) {

    /**
     * Follows the same label rule as the item confirmation mapper: unit text is added only when
     * unitCount is above zero. A count of 0 or a negative count leaves just the item count text.
     */
    private fun getItemCountUnitQuantityLabel(itemCount: Int, unitCount: Int): String {
        var scanText = resourceWrapper.getScanItemCount(itemCount)
        if (unitCount > 0) {
            val unitText = resourceWrapper.getScanUnitCount(unitCount)
            scanText = resourceWrapper.getScanItemUnitText(scanText, unitText)
        }
        return scanText
    }

    /**
     * The click lambda captures this task and observer, so each click pushes that task's taskId.
     * The button is enabled solely by the flag passed in.
     */
    private fun getOrderLineButtonModel(isOrderLineEnabled: Boolean, observer: PublishSubject<String>, task: TaskDetails): OrderLineButtonUIModel {
        return OrderLineButtonUIModel(title = getItemCountUnitQuantityLabel(task.itemCount, task.unitCount),
                isEnabled = isOrderLineEnabled,
                onClick = { observer.onNext(task.taskId) })
    }

    /**
     * A null access point name becomes an empty string through orEmpty, so the model always
     * receives a non-null customer name.
     */
    fun getOrderDetailsModel(stop: Stop, task: TaskDetails, isOrderLineEnabled: Boolean, orderLinesObserver: PublishSubject<String>): OrderDetailsUIModel =
            stop.let {
                OrderDetailsUIModel(customerName = it.accessPoint.name.orEmpty(),
                        osnValue = task.packageIdentifier(), orderValue = task.orderId,
                        orderLineButtonModel = getOrderLineButtonModel(isOrderLineEnabled, orderLinesObserver, task))
            }
}
