/*
 * Adapter row for FlexibleAdapter that shows one OrderItemUiModel's order number and OSN using
 * item_order_list. Row identity rests on the wrapped model, and the holder looks up its two text
 * views once, when it is created.
 */
package com.miroro.sparkdriver.chaining.dropoff.view

import android.view.View
import android.widget.TextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.OrderItemUiModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * One order of a stop's order details: its order number and OSN.
 */
class OrderListItem(private val orderItem: OrderItemUiModel) : AbstractFlexibleItem<OrderListItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_order_list

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder = ViewHolder(view, adapter)

    /**
     * Fills both text views from the model on every bind. Position and payloads are ignored, so a
     * partial update redraws the whole row.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.orderNumber.text = orderItem.orderNumber
        holder.osn.text = orderItem.osn
    }

    /**
     * Two items are equal when their models are equal. hashCode uses the same model, which keeps
     * the two consistent when the adapter compares items.
     */
    override fun equals(other: Any?): Boolean = other is OrderListItem && other.orderItem == orderItem

    override fun hashCode(): Int = orderItem.hashCode()

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        val orderNumber: TextView = view.findViewById(R.id.orderNumber)
        val osn: TextView = view.findViewById(R.id.osnValue)
    }
}
