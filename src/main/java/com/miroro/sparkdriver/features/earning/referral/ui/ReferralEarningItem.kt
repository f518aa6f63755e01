/*
 * Turns one referred driver's incentive record into a FlexibleAdapter list row. The adapter
 * inflates referral_earning_item and builds a ViewHolder around it. Each bind passes the stored
 * record to ViewHolder.bind, which pushes the name, amount, status card and milestone progress
 * into the ReferralEarningView held by the binding.
 */
package com.miroro.sparkdriver.features.earning.referral.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.referral.EventProgress
import com.miroro.sparkdriver.data.model.referral.ReferredDriverIncentives
import com.miroro.sparkdriver.databinding.ReferralEarningItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ReferralEarningItem(val referredDriver: ReferredDriverIncentives) :
    AbstractFlexibleItem<ReferralEarningItem.ViewHolder>() {

    /**
     * Equality compares references to the wrapped record, not its contents. Two items built around
     * equal but distinct ReferredDriverIncentives objects compare unequal, so the adapter treats
     * them as different rows.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ReferralEarningItem) other.referredDriver === referredDriver else false
    }

    override fun getLayoutRes(): Int = R.layout.referral_earning_item

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(referredDriver)
    }

    /**
     * Hashing the same record keeps hashCode consistent with equals, because items that wrap one
     * identical object always get the same hash.
     */
    override fun hashCode(): Int = referredDriver.hashCode()

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder = ViewHolder(view, adapter)

    /**
     * Holders are created per inflated row and reused across items, so bind has to set every part
     * it shows.
     */
    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding = ReferralEarningItemBinding.bind(containerView)

        fun bind(referralEarning: ReferredDriverIncentives) {
            // Only the first event with a completed trip drives the progress text and bar. When no
            // event matches, both are cleared, so a reused card shows no other driver's progress.
            val activeReferralMilestone =
                referralEarning.eventProgress.firstOrNull { event: EventProgress -> event.isTripCompleted }
            binding.referralItem.apply {
                setDriverNameText(referralEarning.driverName)
                setIncentiveAmountText(referralEarning.targetIncentiveAmount)
                setCardByIncentiveStatus(
                    referralEarning.incentiveStatus,
                    referralEarning.incentiveEndDateEpochMillis
                )
                activeReferralMilestone?.let { milestone ->
                    setProgressText(milestone.target, milestone.actual)
                    setIncentiveProgressBar(milestone.target, milestone.actual)
                } ?: clearProgress()
            }
        }
    }
}
