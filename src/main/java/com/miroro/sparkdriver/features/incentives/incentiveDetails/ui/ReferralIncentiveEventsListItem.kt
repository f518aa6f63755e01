/*
 * A referral variant of the incentive events row. It uses the same item_incentive_events layout
 * and fills the card from EventProgress the same way, then swaps the card's icon according to the
 * expired flag. bindViewHolder passes both constructor values to the holder on every bind and
 * ignores payloads.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.incentive.EventProgress
import com.miroro.sparkdriver.databinding.ItemIncentiveEventsBinding
import com.miroro.sparkdriver.extensions.getDrawable
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer

class ReferralIncentiveEventsListItem(private val earningProgress: EventProgress,
                                      private val expired: Boolean) : AbstractFlexibleItem<ReferralIncentiveEventsListItem.ViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(earningProgress, expired)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Equality and hashCode look only at earningProgress and leave out expired. Two items with the
     * same progress but different expired flags therefore compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? ReferralIncentiveEventsListItem)?.hashCode() == hashCode()
    }

    override fun getLayoutRes() = R.layout.item_incentive_events

    override fun hashCode() = earningProgress.hashCode()

    inner class ViewHolder(override val containerView: View?, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(containerView, adapter, true), LayoutContainer {
        private val binding = ItemIncentiveEventsBinding.bind(containerView!!)

        fun bind(eventProgress: EventProgress, expired: Boolean) {
            binding.incentiveView.setDataToIncentiveCardDetails(eventProgress)
            val icon = if (expired) getDrawable(R.drawable.ic_icon_referral_invite_expired) else getDrawable(R.drawable.ic_referral_invite)
            // When the drawable lookup returns null, the icon is left as it was. A recycled view
            // then keeps the icon from its previous bind.
            if (icon != null) {
                binding.incentiveView.setIcon(icon)
            }
        }
    }

}
