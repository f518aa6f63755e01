/*
 * Shows one Task as a FlexibleAdapter row built from item_completed_order, displaying the task's
 * orderId. The adapter calls createViewHolder once per inflated view, then bindViewHolder on every
 * bind, which hands the item's current task to the holder. Equality and hash come from task alone,
 * so items with equal tasks count as the same row.
 */
package com.miroro.sparkdriver.features.cspd.tripComplete.ui

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ItemCompletedOrderBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TripCompleteOrderListItem(var task: Task) : AbstractFlexibleItem<TripCompleteOrderListItem.ViewHolder>() {

    /**
     * Payloads are ignored, so every update rebinds the whole row.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any?>?) {
        holder.bind(task)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        // A null or non-item argument casts to null, which never equals the non-null task, so the
        // result is false.
        return (other as? TripCompleteOrderListItem)?.task == task
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_completed_order
    }

    override fun hashCode(): Int {
        return task.hashCode()
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(containerView, adapter) {
        private val binding = ItemCompletedOrderBinding.bind(containerView)

        fun bind(task: Task) {
            // An empty orderId clears orderNumber so a recycled view shows no stale value.
            if (task.orderId.isNotEmpty()) {
                binding.orderNumber.setValueText(task.orderId)
            } else {
                binding.orderNumber.setValueText("")
            }
        }

    }
}
