/*
 * Renders a row for a reassigned order. It holds the task and the delivery start point name, and
 * writes customer name, a return-to-store line, order id and item count. Unlike OrderListItem it
 * has no section header or click subjects. Equality and hash use only the task.
 */
package com.miroro.sparkdriver.features.trips.deliveryProgress.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ItemReassignedBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.util.TaskViewUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class ReassignedOrderListItem constructor(
        private val task: Task,
        private val deliveryStartPointName: String?
) : AbstractFlexibleItem<ReassignedOrderListItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(task, deliveryStartPointName)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean = (other as? ReassignedOrderListItem)?.task == task

    override fun getLayoutRes() = R.layout.item_reassigned

    override fun hashCode(): Int {
        return task.hashCode()
    }


    inner class ViewHolder(val containerView: View,
                           adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding = ItemReassignedBinding.bind(containerView)

        fun bind(task: Task, deliveryStartPointName: String?) {
            binding.customerName.text = task.customerInfo.fullName
            // A null start point name becomes an empty string, so the format never receives null.
            binding.returnToStore.text = getString(R.string.return_to_store, deliveryStartPointName.orEmpty())

            // Reassigned rows never show a status view.
            binding.orderStatus.gone()
            binding.orderId.text = getString(R.string.order_id_format, task.orderId)
            binding.orderAmount.setValue(TaskViewUtil.itemCountUnitCountLabel(task, containerView.resources))
        }
    }
}
