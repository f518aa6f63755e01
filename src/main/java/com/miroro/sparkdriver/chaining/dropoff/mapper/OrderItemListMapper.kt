/*
 * Flattens a stop's activities into one order list for the drop-off screen. Rejected activities
 * are skipped entirely, so both the header count and the rows reflect only the remaining task
 * details. Each task detail becomes one row.
 */
package com.miroro.sparkdriver.chaining.dropoff.mapper

import com.miroro.sparkdriver.chaining.dropoff.model.OrderItemListUiModel
import com.miroro.sparkdriver.chaining.dropoff.model.OrderItemUiModel
import com.miroro.sparkdriver.chaining.dropoff.wrapper.OrderItemResourceWrapper
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.extensions.isRejectedOrRejectedLocally

import io.reactivex.subjects.PublishSubject

class OrderItemListMapper(private val resourceWrapper: OrderItemResourceWrapper) {

    fun getOrderItemListUiModel(
        activities: List<Activity>,
        collapseButtonObserver: PublishSubject<OrderItemListUiModel>
    ): OrderItemListUiModel {
        // Task details are concatenated in activity order, then in list order within each
        // activity.
        val taskDetails = mutableListOf<TaskDetails>()
        activities.forEach {
            if (!it.isRejectedOrRejectedLocally()) {// do not display rejected orders
                taskDetails.addAll(it.taskDetailsList)
            }
        }
        // The title count is the number of task details left after filtering. For example, three
        // activities with 2, 1 and 2 tasks, where the first is rejected, give a count of 3.
        return OrderItemListUiModel(
            title = resourceWrapper.getOrderDetailsView(taskDetails.size),
            orderList = getOrdersToVerify(taskDetails),
            collapseButtonObserver = collapseButtonObserver
        )
    }

    private fun getOrdersToVerify(taskDetailsList: List<TaskDetails>): List<OrderItemUiModel> {
        val orderItemList = ArrayList<OrderItemUiModel>(taskDetailsList.size)
        taskDetailsList.forEach {
            orderItemList.add(
                OrderItemUiModel(
                    orderNumber = it.orderId,
                    osn = it.packageIdentifier ?: resourceWrapper.na

                )
            )
        }
        return orderItemList
    }
}
