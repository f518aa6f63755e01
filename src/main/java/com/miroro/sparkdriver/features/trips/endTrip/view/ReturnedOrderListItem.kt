/*
 * Shows one returned task as a row in a FlexibleAdapter list built from the item_rejected layout.
 * The item holds a Task, creates a ViewHolder for the inflated view, and on each bind passes the
 * task to ViewHolder.bind. Bind writes the formatted order id, the customer's full name and a
 * fixed grey label, then calls hide() on the amount view. Equality and hashing use only the task
 * id.
 */
package com.miroro.sparkdriver.features.trips.endTrip.view

import android.view.View

import androidx.core.content.ContextCompat

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ItemRejectedBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ReturnedOrderListItem
    constructor(private val task: Task) : AbstractFlexibleItem<ReturnedOrderListItem.ViewHolder>() {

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

    // Matches only other ReturnedOrderListItem instances, so a delivered or reassigned item for
    // the same task id is never equal to this one.
    override fun equals(other: Any?): Boolean {
        return other is ReturnedOrderListItem
                && task.id == other.task.id
    }

    override fun hashCode(): Int = task.id.hashCode()

    override fun getLayoutRes(): Int = R.layout.item_rejected

    class ViewHolder(private val view: View, adapter: FlexibleAdapter<*>?) :
            FlexibleViewHolder(view, adapter) {
        /**
         * The binding is made once per holder from the already inflated view, so bind only
         * reassigns text and colour when rows are recycled.
         */
        private val binding: ItemRejectedBinding = ItemRejectedBinding.bind(view)

        fun bind(task: Task) {
            val customerInfo = task.customerInfo
            binding.tvOrderId.text = view.context.getString(R.string.order_id_format, task.orderId)
            binding.tvCustomerName.text = customerInfo.fullName
            binding.tvReturnStore.setText(R.string.returned)
            binding.tvReturnStore.setTextColor(ContextCompat.getColor(view.context, R.color.grey))
            binding.orderAmountView.hide()
        }
    }
}
