/*
 * A FlexibleAdapter row that renders one EventProgress through the incentiveView custom view in
 * the item_incentive_events layout. createViewHolder wraps the inflated view, and bindViewHolder
 * passes the stored progress to the holder, which forwards it unchanged to
 * setDataToIncentiveCardDetails. Payloads are ignored, so every bind redraws the whole card.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.incentive.EventProgress
import com.miroro.sparkdriver.databinding.ItemIncentiveEventsBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer

class IncentiveEventsListItem(private val earningProgress: EventProgress) : AbstractFlexibleItem<IncentiveEventsListItem.ViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(earningProgress)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Two items are equal when the other is the same class and its EventProgress hash code
     * matches, which keeps equals in step with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? IncentiveEventsListItem)?.hashCode() == hashCode()
    }

    override fun getLayoutRes() = R.layout.item_incentive_events

    override fun hashCode() = earningProgress.hashCode()

    /**
     * It is an inner class, so each holder keeps a reference to the item that created it.
     */
    inner class ViewHolder(override val containerView: View?, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(containerView, adapter, true), LayoutContainer {
        private val binding = ItemIncentiveEventsBinding.bind(containerView!!)

        fun bind(eventProgress: EventProgress) {
            binding.incentiveView.setDataToIncentiveCardDetails(eventProgress)
        }
    }

}
