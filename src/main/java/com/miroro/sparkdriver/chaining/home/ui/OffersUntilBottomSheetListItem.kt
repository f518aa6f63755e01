/*
 * Wraps one OffersUntilListItemUiModel as a FlexibleAdapter row using
 * offer_until_bottom_sheet_list_item, showing the model's message and putting its time on a
 * button. createViewHolder builds a holder that binds the layout once. bindViewHolder then passes
 * this item's model to ViewHolder.bind on each display. Equality and hash code follow the model
 * alone.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.OffersUntilListItemUiModel
import com.miroro.sparkdriver.databinding.OfferUntilBottomSheetListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * List item for offers until bottom sheet view
 */

class OffersUntilBottomSheetListItem(
    val uiModel: OffersUntilListItemUiModel
) : AbstractFlexibleItem<OffersUntilBottomSheetListItem.ViewHolder>() {
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        // Payloads are ignored, so any update rebinds both texts and the click handler in full.
        holder.bind(uiModel)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder = ViewHolder(view, adapter)

    override fun equals(other: Any?): Boolean =
        (other as? OffersUntilBottomSheetListItem)?.uiModel == uiModel
    override fun getLayoutRes(): Int = R.layout.offer_until_bottom_sheet_list_item
    override fun hashCode(): Int = uiModel.hashCode()

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding: OfferUntilBottomSheetListItemBinding = OfferUntilBottomSheetListItemBinding.bind(containerView)

        fun bind(uiModel: OffersUntilListItemUiModel) {
            binding.tvLoadingMessage.text = uiModel.message
            binding.btnChangeTime.text = uiModel.time
            // Only the time button gets a handler here, and tapping it sends this row's model to
            // its proceedObserver; the row itself is not made clickable.
            binding.btnChangeTime.clickWithDebounce {
                uiModel.proceedObserver.onNext(uiModel)
            }
        }
    }
}
