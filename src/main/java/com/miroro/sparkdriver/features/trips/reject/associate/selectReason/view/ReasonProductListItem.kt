/*
 * Shows one returned product row with its image, description and return reason, plus a quantity
 * picker. The picker writes each picked value straight into the shared ReturnItemViewModel, so
 * whoever holds that model sees the current rejected quantity. Tapping the product card sends the
 * row's position to the observer. Rows compare and hash by their returnItem, so the adapter treats
 * rows with equal return items as the same row.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectReason.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ReasonProductListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.loadImage
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.Observer

class ReasonProductListItem(
    val returnItem: ReturnItemViewModel,
    private val observer: @JvmSuppressWildcards Observer<Int>
) :
    AbstractFlexibleItem<ReasonProductListItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        holder.bind(returnItem, position)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        // Anything that is not a ReasonProductListItem gives null here, which never equals the
        // non-null returnItem, so the result is false.
        return ((other as? ReasonProductListItem)?.returnItem == this.returnItem)
    }

    override fun getLayoutRes() = R.layout.reason_product_list_item

    override fun hashCode(): Int {
        return returnItem.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        private val binding: ReasonProductListItemBinding = ReasonProductListItemBinding.bind(containerView)

        fun bind(
            returnItem: ReturnItemViewModel,
            position: Int
        ) {
            binding.productImage.loadImage(returnItem.productImageURL)
            binding.productName.text = returnItem.description
            binding.reason.text = returnItem.returnReason
            // The picker gets 1, the item's initialQuantity and its current rejectedQuantity. Each
            // change is stored on returnItem itself, not on the row.
            binding.pickQuantity.setupNumberPicker(1, returnItem.initialQuantity, returnItem.rejectedQuantity) {
                returnItem.rejectedQuantity = it
            }
            binding.pickQuantity.visible()
            binding.productInfoCard.clickWithDebounce {
                // The position is the one passed to bind. It is the same kind of index
                // ReturnsAdapter.updateReasonForItem takes to change that row's reason.
                observer.onNext(position)
            }
        }
    }
}
