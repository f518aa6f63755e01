/*
 * Extends the flexible adapter so that, after each filter pass, the listener learns how many units
 * are still visible across all sections. The count walks every header's section and sums
 * quantities rather than rows, so two rows with quantities 3 and 2 report 5.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui

import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.view.ReturnProductListItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

class OrderDetailsAdapter(
    orderItems: List<AbstractFlexibleItem<*>>,
    val listener: OrderDetailsAdapterListener
) : FlexibleAdapter<AbstractFlexibleItem<*>>(orderItems) {

    override fun onPostFilter() {
        super.onPostFilter()
        val itemCount = calculateItemAmount()
        // Refreshes the whole list after filtering so that rows and headers are redrawn together.
        notifyDataSetChanged()
        listener.onPostFilter(itemCount)
    }

    private fun calculateItemAmount(): Int {
        var itemsCount = 0
        // Every header is cast to OrderDetailsHeaderItem; a header of any other type here would
        // throw ClassCastException.
        headerItems.forEach { header ->
            val sectionItems = getSectionItems(header as OrderDetailsHeaderItem)
            itemsCount += getItemsQuantityForOrderDetailsItem(sectionItems)
        }
        return itemsCount
    }

    /**
     * Order rows add their quantity and return rows add their initial quantity; rows of any other
     * type add 0.
     */
    private fun <T> getItemsQuantityForOrderDetailsItem(orderItemList: List<T>): Int {
        return orderItemList.sumOf {
            when (it) {
                is OrderDetailsItem -> {
                    it.orderItem.quantity
                }
                is ReturnProductListItem -> {
                    it.returnItem.initialQuantity
                }
                else -> {
                    0
                }
            }
        }
    }

    interface OrderDetailsAdapterListener {
        fun onPostFilter(count: Int)
    }
}
