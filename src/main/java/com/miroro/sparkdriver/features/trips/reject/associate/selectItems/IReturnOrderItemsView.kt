/*
 * View contract the return-items presenter drives: it shows the task header and order lines,
 * toggles the proceed button, and sends the driver either to reason review or back to the
 * arrived-at-customer step.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectItems

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface IReturnOrderItemsView : IProgressView, IContactCustomerView {
    fun fillHeader(task: Task)
    fun orderInfo(productListItem: List<AbstractFlexibleItem<*>>)
    fun goToReviewItems(returnItems: ArrayList<ReturnItemViewModel>, isFullReject: Boolean)
    fun goToArrivedAtCustomerLocation()
    fun disableProceedButton()
    fun enableProceedButton()
    fun updateListItems()
}
