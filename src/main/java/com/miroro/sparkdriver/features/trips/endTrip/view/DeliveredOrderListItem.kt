/*
 * Shows one delivered task as a row in a FlexibleAdapter list built from the item_delivered
 * layout. The item keeps its Task, creates a ViewHolder for the inflated view, and on each bind
 * passes the task to ViewHolder.bind, which fills the customer name, a fixed status text and the
 * formatted order id. Equality and hashing use only the task id.
 */
package com.miroro.sparkdriver.features.trips.endTrip.view

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ItemDeliveredBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DeliveredOrderListItem
    constructor(private val task: Task) : AbstractFlexibleItem<DeliveredOrderListItem.ViewHolder>() {

    // Position and payloads are ignored, and every field is rewritten on each call, so a recycled
    // holder never keeps text from its previous task.
    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>?,
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any?>?
    ) {
        holder.bind(task)
    }

    override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder = ViewHolder(view, adapter)

    // Only task.id is compared, so two items for the same id but with a changed name or order id
    // count as equal; hashCode hashes the same id to keep the contract.
    override fun equals(other: Any?): Boolean {
        return other is DeliveredOrderListItem
                && task.id == other.task.id
    }

    override fun hashCode(): Int = task.id.hashCode()

    override fun getLayoutRes(): Int = R.layout.item_delivered

    class ViewHolder(private val view: View, adapter: FlexibleAdapter<*>?) :
            FlexibleViewHolder(view, adapter) {
        private val binding: ItemDeliveredBinding = ItemDeliveredBinding.bind(view)

        fun bind(task: Task) {
            val customerInfo = task.customerInfo
            binding.tvCustomerName.text = customerInfo.fullName
            // The address view gets a fixed string resource rather than task data, so every
            // delivered row shows the same text there.
            binding.tvCustomerAddress.setText(R.string.delivered_on_time)
            binding.tvOrderId.text = view.context.getString(R.string.order_id_format, task.orderId)
        }
    }
}
