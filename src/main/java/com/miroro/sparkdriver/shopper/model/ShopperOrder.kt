/*
 * Maps the app's two shopping-task shapes to one ShopperOrder: a trip's ShoppingTask, or a chained
 * trip's TaskDetails plus its order label. The first fromShoppingTask leaves orderLabelInfo and
 * tenantId null; the second also leaves tenantId null and never sets a secondary phone. In the
 * second, a missing shopping time becomes "0" and a null poNumber gives an empty list.
 */
package com.miroro.sparkdriver.shopper.model

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.trip.ShoppingTask

/**
 * One order handed to the picking SDK.
 */
data class ShopperOrder(
    val customerOrderNumber: String,
    val purchaseOrderNumbers: List<String>,
    val shoppingTimeInMinutes: String,
    val customerPhoneNumber: String?,
    val customerSecondaryPhone: String?,
    val storeId: String,
    val deliveryTaskId: String,
    val orderLabelInfo: OrderLabelInfo? = null,
    val tenantId: String? = null
) {
    companion object {
        /**
         * Copies the task's fields one to one; no label is known here, so orderLabelInfo takes its
         * null default.
         */
        fun fromShoppingTask(task: ShoppingTask) = ShopperOrder(
            customerOrderNumber = task.customerOrderNumber,
            purchaseOrderNumbers = task.poNumbers,
            shoppingTimeInMinutes = task.shoppingTimeInMinutes,
            customerPhoneNumber = task.customerPhoneNumber,
            customerSecondaryPhone = task.customerSecondaryPhone,
            storeId = task.storeId,
            deliveryTaskId = task.deliveryTaskId
        )

        /** A chained trip's shopping task, with the label its order's bags carry. */
        fun fromShoppingTask(task: TaskDetails, orderLabelInfo: OrderLabelInfo?) = ShopperOrder(
            customerOrderNumber = task.orderId,
            purchaseOrderNumbers = listOfNotNull(task.poNumber),
            shoppingTimeInMinutes = (task.shoppingTaskDetails?.shopTimeInMin ?: 0).toString(),
            customerPhoneNumber = task.phone.number,
            customerSecondaryPhone = null,
            storeId = task.store,
            deliveryTaskId = task.taskId,
            orderLabelInfo = orderLabelInfo
        )
    }
}
