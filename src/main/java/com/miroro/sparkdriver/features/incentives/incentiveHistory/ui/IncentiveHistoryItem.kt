/*
 * Wraps one IncentiveDetails as a FlexibleAdapter row in the incentive history list. The adapter
 * takes the layout from getLayoutRes, builds the nested ViewHolder through createViewHolder, and
 * then calls bindViewHolder, which hands the wrapped details to the holder's bind. Payloads are
 * ignored, so every bind redraws the whole row.
 */
package com.miroro.sparkdriver.features.incentives.incentiveHistory.ui

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.incentive.IncentiveConfigType
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetails
import com.miroro.sparkdriver.databinding.ItemIncentiveLayoutBinding
import com.miroro.sparkdriver.extensions.getDrawable

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class IncentiveHistoryItem(val incentiveHistoryItemData: IncentiveDetails) : AbstractFlexibleItem<IncentiveHistoryItem.ViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_incentive_layout
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>) {
        holder.bind(incentiveHistoryItemData)
    }

    /**
     * Equality and hashCode both come only from the wrapped details, so the adapter treats two
     * items holding equal details as the same row.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is IncentiveHistoryItem) {
            other.incentiveHistoryItemData == incentiveHistoryItemData
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return incentiveHistoryItemData.hashCode()
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>?) :
        FlexibleViewHolder(containerView, adapter, false) {

        private val binding = ItemIncentiveLayoutBinding.bind(containerView)

        /**
         * Referral incentive types get a fixed icon after the generic history data is set, so it
         * replaces whatever icon that call chose. If the drawable lookup returns null, the earlier
         * icon stays.
         */
        fun bind(incentiveListItemData: IncentiveDetails) {
            binding.incentiveViewItem.setDataForIncentiveHistory(incentiveListItemData)
            if (incentiveListItemData.incentiveConfigType in listOf(
                    IncentiveConfigType.REFERRED_DRIVER,
                    IncentiveConfigType.REFERRING_DRIVER
                )
            ) {
                getDrawable(R.drawable.ic_icon_referral_invite_expired)?.let {
                    binding.incentiveViewItem.setIcon(it)
                }
            }
        }
    }
}
