/*
 * Provides a disabled, non-selectable section header for the order list that shows a product-type
 * label formatted with a count. The adapter groups order rows under it. Equality rests only on the
 * resource id, so two headers with the same type but different counts compare equal and share a
 * hash.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.OrderDetailsHeaderBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.util.UiUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

/**
 * productType is a string resource id, used as the format string, with productTypeCount as its
 * argument.
 */
class OrderDetailsHeaderItem(private val productType: Int, var productTypeCount: Int) : AbstractHeaderItem<OrderDetailsHeaderItem.ViewHolder>() {

    init {
        // Keeps the adapter from treating taps on the header as item clicks or selections.
        isEnabled = false
        isSelectable = false
    }

    override fun getLayoutRes(): Int {
        return R.layout.order_details_header
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        // The count is read at bind time, so a changed productTypeCount shows only after the
        // header is rebound.
        holder.bind(productType, productTypeCount)
    }

    override fun equals(other: Any?): Boolean {
        if (other is OrderDetailsHeaderItem)
            return other.productType == productType

        return false
    }

    override fun hashCode(): Int {
        return productType.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        private val binding: OrderDetailsHeaderBinding = OrderDetailsHeaderBinding.bind(containerView)

        fun bind(productTypeStrId: Int, productTypeCount: Int) {
            binding.tvProductType.text = getString(productTypeStrId, productTypeCount)
            // Tapping the header only hides the soft keyboard and does nothing else.
            binding.root.setOnClickListener {
                UiUtil.hideKeyboard(binding.root.context, binding.root)
            }
        }
    }
}
