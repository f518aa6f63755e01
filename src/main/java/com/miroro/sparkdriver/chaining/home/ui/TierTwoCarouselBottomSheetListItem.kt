/*
 * Wraps one TierTwoCarouselListItemUiModel as a FlexibleAdapter row holding a card carousel from
 * tier_two_carousel_bottom_sheet_list_item. createViewHolder binds the layout once per holder.
 * bindViewHolder passes this item's model to ViewHolder.bind, which hands the model's carousel
 * list and proceedObserver to the carousel view. The row adds no click handling of its own, and
 * equality and hash code follow the model alone.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.TierTwoCarouselListItemUiModel
import com.miroro.sparkdriver.databinding.TierTwoCarouselBottomSheetListItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * List item for Tier Two Carousel Cards
 */
class TierTwoCarouselBottomSheetListItem(
    val uiModel: TierTwoCarouselListItemUiModel
) : AbstractFlexibleItem<TierTwoCarouselBottomSheetListItem.ViewHolder>() {
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        // Payloads are ignored, so every bind hands the whole carousel list over again.
        holder.bind(uiModel)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder = ViewHolder(view, adapter)

    override fun equals(other: Any?): Boolean =
        (other as? TierTwoCarouselBottomSheetListItem)?.uiModel == uiModel

    override fun getLayoutRes(): Int = R.layout.tier_two_carousel_bottom_sheet_list_item

    override fun hashCode(): Int = uiModel.hashCode()

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding: TierTwoCarouselBottomSheetListItemBinding =
            TierTwoCarouselBottomSheetListItemBinding.bind(containerView)

        fun bind(uiModel: TierTwoCarouselListItemUiModel) {
            // The carousel gets the observer together with the list, so it can report taps on its
            // own cards.
            binding.cardCarousel.handleCarouselCards(uiModel.carouselList, uiModel.proceedObserver)
        }
    }
}
