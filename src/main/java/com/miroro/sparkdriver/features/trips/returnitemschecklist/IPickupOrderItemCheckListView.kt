/*
 * Contract for the return-items checklist screen, covering the empty, error and network-error
 * states, the zoomed product image, and loading order items into the adapter together with the
 * subjects that receive checkbox selections and image taps.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist

import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel

import io.reactivex.subjects.PublishSubject

interface IPickupOrderItemCheckListView : IPickupOrderItemCheckListListener {
    fun showNoContentView()
    fun updateOrderDetailsAdapter(orderItemList: List<OrderItemViewModel>, checkReturnItemObserver: PublishSubject<List<OrderItemViewModel>>, zoomImageClickObserver: PublishSubject<String>)
    fun showError()
    fun showNetworkError()
    fun zoomImage(productImageUrl: String)
}
