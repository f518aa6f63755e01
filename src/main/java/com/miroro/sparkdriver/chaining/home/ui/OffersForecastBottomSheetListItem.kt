/*
 * Wraps one OfferForecastListItemUiModel as a FlexibleAdapter row that inflates
 * card_view_offer_forecast, shows the model's heading and message, feeds its entries to a bar
 * chart and forwards card taps. The adapter calls createViewHolder to build a ViewHolder, which
 * binds the layout once. It then calls bindViewHolder each time the row is shown, and that hands
 * this item's model to ViewHolder.bind. Equality and hash code rest on the model alone, so two
 * items wrapping equal models compare equal.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.OfferForecastListItemUiModel
import com.miroro.sparkdriver.databinding.CardViewOfferForecastBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * List item for offers forecast bottom sheet view
 */
class OffersForecastBottomSheetListItem(
    val uiModel: OfferForecastListItemUiModel
) : AbstractFlexibleItem<OffersForecastBottomSheetListItem.ViewHolder>() {
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        // Payloads are ignored, so every bind, partial or full, redraws the whole card from the
        // model.
        holder.bind(uiModel)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder = ViewHolder(view, adapter)

    override fun equals(other: Any?): Boolean =
        (other as? OffersForecastBottomSheetListItem)?.uiModel == uiModel

    override fun getLayoutRes(): Int = R.layout.card_view_offer_forecast

    override fun hashCode(): Int = uiModel.hashCode()

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(containerView, adapter) {

        // The binding is created once per holder, so views are looked up at creation rather than
        // on every bind.
        private val binding: CardViewOfferForecastBinding = CardViewOfferForecastBinding.bind(containerView)
        private val graphCardPaddingInDp = 6

        fun bind(uiModel: OfferForecastListItemUiModel) {
            binding.title.text = uiModel.heading
            binding.description.text = uiModel.message
            binding.root.clickWithDebounce {
                // The model itself is emitted, so whatever listens on proceedObserver learns which
                // forecast card was tapped.
                uiModel.proceedObserver.onNext(uiModel)
            }
            binding.offerForecastBarChart.setEntries(uiModel.entries)
            // The chart receives its entries first and then setupView with the 6 dp card padding,
            // in this order on every bind.
            binding.offerForecastBarChart.setupView(graphCardPaddingInDp)
        }
    }
}
