/*
 * Lists the calls a presenter makes to drive the order-details screen. These cover filling the
 * item list or an empty state, customer or associate headers, totals, store chips and a compact
 * chaining layout. Progress and customer-contact calls are inherited from the two parent
 * interfaces.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.trips.deliveryProgress.IContactCustomerView
import com.miroro.sparkdriver.ui.ClickableChipsContainerView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface IDeliveryDetailsOrderDetailsView : IProgressView, IContactCustomerView{
    fun updateOrderDetailsAdapter(orderItemList: List<AbstractFlexibleItem<*>>)
    fun showNoContentView()
    fun hideHeader()
    fun setupCustomerInfo(customerNameValue: String?, address: String?, totalItemsValue: Int, orderNumberValue: String?)
    fun fillAssociateHeader(task: Task)
    fun showOrderInfo(itemsTotal: Double, itemsQuantity: Int)
    fun showStoreNameSelectorView(chipsConfig: ClickableChipsContainerView.ChipsConfig)
    fun setupLayoutForChaining()
}
