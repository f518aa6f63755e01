/*
 * Builds one row in the return-order list. The row shows the customer's name and address, the
 * order id, an optional OSN line, a package or item count, a status view and an optional
 * return-to-store button. The caller supplies a PublishSubject that is shared across rows, and
 * tapping a row's button emits that row's Task into it. bindViewHolder passes the item's three
 * constructor values to the holder's bind, which fills each view in turn.
 */
package com.miroro.sparkdriver.features.trips.tripToReturn.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.databinding.ItemRejectedOrderBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.displayAddress
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.util.TaskViewUtil

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

import io.reactivex.subjects.PublishSubject

/**
 * Every row can receive the same subject, so subscribers tell rows apart only by the emitted Task.
 */
class ReturnOrderListItem(
    private val task: Task,
    private val shouldShowReturnButton: Boolean,
    private val returnToStoreButtonObserver: PublishSubject<Task>
) : AbstractFlexibleItem<ReturnOrderListItem.ViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_rejected_order
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(task, shouldShowReturnButton, returnToStoreButtonObserver)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        val item = other as? ReturnOrderListItem
        // Rows are equal when their tasks are equal. shouldShowReturnButton and the subject are
        // not compared, so toggling the button alone does not make the item unequal.
        return item?.let { it.task == task } ?: false
    }

    override fun hashCode(): Int {
        // Hashes the task to stay consistent with equals.
        return task.hashCode()
    }


    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding = ItemRejectedOrderBinding.bind(containerView)

        private fun setOrderAmountText(task: Task) {
            // A positive package count takes precedence; zero or a negative count falls back to
            // the item/unit label. The two views are toggled so that only one of them is visible.
            if (task.totalPackageQty > 0) {
                binding.packageQtyLabelView.count = task.totalPackageQty
                binding.packageQtyLabelView.visibility = View.VISIBLE
                binding.orderAmountView.gone()
            } else {
                binding.packageQtyLabelView.gone()
                binding.orderAmountView.visible()
                binding.orderAmountView.setValue(
                    TaskViewUtil.itemCountUnitCountLabel(task, containerView.resources))
            }
        }

        private fun setOsnNumberText(task: Task) {
            // A null packageIdentifier hides the OSN row; otherwise the identifier is formatted
            // and shown.
            task.packageIdentifier?.let {
                val osn = getString(R.string.osn_format, it)
                binding.osnInfo.visible()
                binding.osnInfo.setValueText(osn)
            } ?: binding.osnInfo.gone()
        }

        private fun setReturnToStoreButton(
            task: Task,
            shouldShowReturnButton: Boolean,
            swipeButtonObserver: PublishSubject<Task>
        ) {
            if (shouldShowReturnButton)  {
                binding.returnToStoreButton.visible()
                // The listener is reassigned on every bind, so a recycled holder emits the task it
                // currently shows rather than an earlier one.
                binding.returnToStoreButton.clickWithDebounce {
                    swipeButtonObserver.onNext(task)
                }
            } else {
                binding.returnToStoreButton.gone()
            }
        }

        fun bind(
            task: Task,
            shouldShowReturnButton: Boolean,
            returnToStoreButtonObserver: PublishSubject<Task>
        ) {
            // Inside apply, the views resolve against the binding, while the helper calls still
            // resolve to this holder's methods.
            binding.apply {
                customerNameText.text = task.customerInfo.fullName
                customerAddressText.text = task.customerInfo.displayAddress()
                orderInfo.setValueText(getString(R.string.trip_id_format, task.orderId))

                setOsnNumberText(task)
                setOrderAmountText(task)
                statusView.updateViewState(task)
                setReturnToStoreButton(task, shouldShowReturnButton, returnToStoreButtonObserver)
            }
        }
    }
}
