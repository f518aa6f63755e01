/*
 * Shows one reassigned task as a row in a FlexibleAdapter list, along with the name of the place
 * the order goes back to. The item keeps the Task and that name and forwards both to
 * ViewHolder.bind. Bind fills the order id, the customer name and two status lines in the
 * item_reassigned layout, then calls hide() on the amount view. Identity rests on the task id
 * alone.
 */
package com.miroro.sparkdriver.features.trips.endTrip.view

import android.view.View

import androidx.core.content.ContextCompat

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ItemReassignedBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ReassignedOrderListItem
    constructor(private val task: Task, private val deliveryStartPointName: String) :
        AbstractFlexibleItem<ReassignedOrderListItem.ViewHolder>() {

    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>?,
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any?>?
    ) {
        holder.bind(task, deliveryStartPointName)
    }

    override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder = ViewHolder(view, adapter)

    // deliveryStartPointName is left out of the comparison, so two items with the same task id but
    // different start point names are equal; hashCode agrees by hashing only the id.
    override fun equals(other: Any?): Boolean {
        return other is ReassignedOrderListItem
                && task.id == other.task.id
    }

    override fun hashCode(): Int = task.id.hashCode()

    override fun getLayoutRes(): Int = R.layout.item_reassigned

    class ViewHolder(private val view: View, adapter: FlexibleAdapter<*>?) :
            FlexibleViewHolder(view, adapter) {
        private val binding: ItemReassignedBinding = ItemReassignedBinding.bind(view)

        /**
         * storeName receives the item's deliveryStartPointName and is inserted into the
         * return_to_store format string. That status line is drawn in sw_red, while the fixed
         * label above it stays grey.
         */
        fun bind(task: Task, storeName: String) {
            val customerInfo = task.customerInfo
            binding.orderId.text = view.context.getString(R.string.order_id_format, task.orderId)
            binding.customerName.text = customerInfo.fullName
            binding.returnToStore.setText(R.string.canceled_reassigned)
            binding.returnToStore.setTextColor(ContextCompat.getColor(view.context, R.color.grey))
            binding.orderStatus.text = view.context.getString(R.string.return_to_store, storeName)
            binding.orderStatus.setTextColor(ContextCompat.getColor(view.context, R.color.sw_red))
            binding.orderAmount.hide()
        }
    }
}
