/*
 * Shows one returned product as a row in a FlexibleAdapter list, grouped in the section of the
 * given order details header. The item supplies the layout and builds its ViewHolder, and on each
 * bind it hands its ReturnItemViewModel to the holder, which fills the image, name and reason.
 * Equality and hash come only from the view model, so two items wrapping equal models count as the
 * same row even under different headers.
 */
package com.miroro.sparkdriver.features.trips.returnItems.associate.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ReasonProductListItemBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui.OrderDetailsHeaderItem
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnedProductListItem(
    val returnItem: ReturnItemViewModel,
    orderDetailsHeaderItem: OrderDetailsHeaderItem
) : AbstractSectionableItem<ReturnedProductListItem.ViewHolder, OrderDetailsHeaderItem>(orderDetailsHeaderItem) {

    override fun getLayoutRes(): Int {
        return R.layout.reason_product_list_item
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder.bind(returnItem)
    }

    override fun equals(other: Any?): Boolean {
        // The safe cast gives null for any other type, and null never equals the non-null
        // returnItem, so such objects always compare unequal.
        return (other as? ReturnedProductListItem)?.returnItem == returnItem
    }

    override fun hashCode(): Int {
        return returnItem.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : eu.davidea.viewholders.FlexibleViewHolder(containerView, adapter, true) {
        /**
         * The binding is made once per holder and reused for every later bind of a recycled view.
         */
        private val binding = ReasonProductListItemBinding.bind(containerView)
        fun bind(returnItem: ReturnItemViewModel) {
            binding.productImage.loadUrl(returnItem.productImageURL)
            binding.productName.text = returnItem.description
            binding.reason.text = returnItem.returnReason
            // A returned product shows no quantity, so this view is hidden on every bind.
            binding.pickQuantity.gone()
        }
    }
}
