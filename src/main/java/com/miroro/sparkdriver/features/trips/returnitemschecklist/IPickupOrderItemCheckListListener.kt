/*
 * Checklist callbacks: enable confirm pickup, or report the selected items along with whether
 * every item is now selected.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel

interface IPickupOrderItemCheckListListener {
    fun enableConfirmPickupButton()
    fun updateSelectedReturnItems(selectedReturnItems: List<OrderItemViewModel>, allItemsSelected: Boolean)
}
