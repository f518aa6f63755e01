/*
 * Renders one task as an order card in a FlexibleAdapter list, grouped under a
 * FeedbackTaskListHeader. The view holder fills the card from the task: customer name and address,
 * an order amount or package count, an optional OSN line, the order id and a status view. Equality
 * and hashing go through the task, so the adapter matches items by task.
 */
package com.miroro.sparkdriver.features.trips.feedback.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ItemOrderBinding
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.util.TaskViewUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

/**
 * The header passed here is the section this item sits under in the adapter.
 */
class FeedbackTaskListItem(val task: Task, header: FeedbackTaskListHeader
) : AbstractSectionableItem<FeedbackTaskListItem.ViewHolder, FeedbackTaskListHeader>(header) {

    override fun getLayoutRes(): Int = R.layout.item_order

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>)
            = ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) = holder.bind(task)

    override fun hashCode(): Int {
        return task.hashCode()
    }

    /**
     * Two items are equal only when their tasks are equal; this agrees with hashCode above.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? FeedbackTaskListItem)?.task == task
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {

        private val binding: ItemOrderBinding = ItemOrderBinding.bind(containerView)

        /**
         * Exactly one of the two amount views ends up visible. For example, totalPackageQty 3
         * shows the package label with 3 and hides the amount view, while 0 or less shows the
         * item/unit label instead. Each branch sets both views because recycled holders keep the
         * visibility from their last bind.
         */
        private fun setOrderAmountText(task: Task) {
            when {
                task.totalPackageQty > 0 -> {
                    binding.packageQtyLabelView.setCount(task.totalPackageQty)
                    binding.packageQtyLabelView.visibility = View.VISIBLE
                    binding.orderAmountView.gone()
                }
                else -> {
                    binding.orderAmountView.setValue(TaskViewUtil.itemCountUnitCountLabel(task, contentView.resources))
                    binding.orderAmountView.visibility = View.VISIBLE
                    binding.packageQtyLabelView.gone()
                }
            }
        }

        private fun setOsnNumberText(task: Task) {
            // A null packageIdentifier yields no OSN text and hides the row; otherwise it is shown
            // through osn_format.
            val osnNumber = task.packageIdentifier?.let { getString(R.string.osn_format, it) }
            if (osnNumber != null) {
                binding.osnInfo.setValueText(osnNumber)
                binding.osnInfo.visibility = View.VISIBLE
            } else {
                binding.osnInfo.gone()
            }
        }

        fun bind(task: Task) {
            // These two views are always hidden on this card, whatever the task.
            binding.deliveryByLabel.gone()
            binding.customerNameText.gone()
            // The drop-off time view is reused here to show the customer's full name.
            binding.dropOffTime.text = task.customerInfo.fullName
            binding.customerAddressText.text = task.customerInfo.displayAddress()
            setOrderAmountText(task)
            setOsnNumberText(task)
            // The order id is shown through the trip-id format string.
            binding.orderInfo.setValueText(getString(R.string.trip_id_format, task.orderId))
            binding.statusView.updateViewState(task)
        }
    }
}
