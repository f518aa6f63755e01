/*
 * Shows one Task as a row in a FlexibleAdapter list, where the item holds the task and its
 * equality follows that task. The view holder fills the bound layout with the customer name and
 * address, the item or package count, the task status, and the order and package identifiers.
 * Binding runs the setters in a fixed order because the package-count step can hide the order
 * amount that the step before it shows.
 */
package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.view

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ItemAssociateDropBinding
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.itemCountUnitCountLabel
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.util.TaskViewUtil

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ReturnedOrderItemList(private val task: Task) : AbstractFlexibleItem<ReturnedOrderItemList.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_associate_drop

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any?>) {
        holder.bind(task)
    }

    /**
     * A null or non-ReturnedOrderItemList argument casts to null, which never equals the non-null
     * task, so the result is false.
     */
    override fun equals(other: Any?) = (other as? ReturnedOrderItemList)?.task == this.task

    override fun hashCode(): Int {
        return task.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {
        private val binding = ItemAssociateDropBinding.bind(containerView)

        private fun setOrderAmountText(task: Task) {
            binding.orderAmount.visible()
            binding.orderAmount.setClickableView(true)
            binding.orderAmount.setValue(task.itemCountUnitCountLabel(binding.orderAmount.resources))
        }


        /**
         * A positive package count wins over the item count: e.g. totalPackageQty 2 shows the
         * package label with 2 and hides orderAmount, while 0 or below hides the label and leaves
         * orderAmount as setOrderAmountText left it.
         */
        private fun setPackageQtyLabel(task: Task) {
            when {
                task.totalPackageQty > 0 -> {
                    binding.packageQtyLabelView.visible()
                    binding.packageQtyLabelView.setCount(task.totalPackageQty)
                    binding.orderAmount.gone()
                }
                else -> binding.packageQtyLabelView.gone()
            }
        }

        private fun setupOrderInfo(task: Task) {
            binding.orderInfo.setValueText(getString(R.string.trip_id_format, task.orderId))

            // The OSN row appears only when packageIdentifier is non-null; otherwise it is hidden.
            val osn = task.packageIdentifier
            osn?.let {
                binding.osnInfo.visible()
                binding.osnInfo.setValueText(getString(R.string.osn_format, it))
            } ?: binding.osnInfo.gone()
        }

        fun bind(task: Task) {
            binding.customerNameText.text = task.customerInfo.fullName
            binding.customerAddressText.text = task.customerInfo.displayAddress()
            binding.orderAmount.setValue(TaskViewUtil.itemCountUnitCountLabel(task, contentView.resources))

            // setOrderAmountText must run before setPackageQtyLabel, since the latter may hide the
            // amount the former makes visible.
            setOrderAmountText(task)
            setPackageQtyLabel(task)
            binding.statusView.updateViewState(task)
            setupOrderInfo(task)
        }
    }
}
