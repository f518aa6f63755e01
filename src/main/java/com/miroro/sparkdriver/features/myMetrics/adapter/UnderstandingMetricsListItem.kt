/*
 * Wraps one UnderstandingCardInfo as a FlexibleAdapter row that inflates the metrics card layout
 * and shows only the card's title.
 */
package com.miroro.sparkdriver.features.myMetrics.adapter

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.MetricsCardViewHolderBinding
import com.miroro.sparkdriver.features.myMetrics.UnderstandingCardInfo
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * A card that explains one metric, titled with the metric's name.
 */
class UnderstandingMetricsListItem(val card: UnderstandingCardInfo) :
    AbstractFlexibleItem<UnderstandingMetricsListItem.ViewHolder>() {

    /**
     * Items are equal when their cards are equal, so any adapter lookup by item matches every
     * wrapper of an equal card.
     */
    override fun equals(other: Any?): Boolean = other is UnderstandingMetricsListItem && other.card == card

    /**
     * Hashes the card alone so the hash agrees with equals.
     */
    override fun hashCode(): Int = card.hashCode()

    override fun getLayoutRes(): Int = R.layout.metrics_card_view_holder

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        // Payloads are ignored, so every bind rewrites the title in full.
        holder.binding.metricsTitle.text = card.title
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        /**
         * The binding is made once per holder and reused on each rebind.
         */
        val binding: MetricsCardViewHolderBinding = MetricsCardViewHolderBinding.bind(view)
    }
}
