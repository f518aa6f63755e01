/*
 * Return checklist screen calls covering progress and errors, the confirm pickup and confirm items
 * buttons, warning sheets, the order header, and moving on to delivery.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.trips.returnitemschecklist.ui.model.ReturnItemChecklistHeaderUIModel

/**
 * Inherits the item checklist callbacks, so every implementation must also handle item selection
 * updates.
 */
interface IReturnCheckListView : IPickupOrderItemCheckListListener {
    fun showInternetError()
    fun showError()
    fun hideProgressBar()
    fun showProgressBar()
    fun goToDeliveryProgress()
    fun showOrderLineListFragment(taskId: String)
    fun updateConfirmPickupButtonVisibility(isVisible: Boolean)
    fun updateConfirmItemsPickupButtonVisibility(isVisible: Boolean)
    fun showCollectAllItemsWarningBottomSheet()
    fun showGenericWarningBottomSheet()
    fun disableConfirmPickupButton()
    fun startDelivery(trip: Trip)
    fun updateOrderHeader(returnItemChecklistHeaderUIModel: ReturnItemChecklistHeaderUIModel)
    fun enableConfirmItemsPickupButton()
    fun disableConfirmItemsPickupButton()
    fun notifyPickupItemsUpdated()
}
