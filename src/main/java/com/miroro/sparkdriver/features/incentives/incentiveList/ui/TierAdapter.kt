/*
 * Draws one row per tier of a single EventProgress, each with the trip threshold, the reward
 * amount and a progress bar. Each bar covers only the span between the previous tier's threshold
 * and this tier's. The shared lastThresholdEventCount field is set to the prior tier's threshold
 * in onBindViewHolder just before ViewHolder.bind reads it. Because that value is looked up by
 * position on each bind, rows bound out of order still get the right base.
 */
package com.miroro.sparkdriver.features.incentives.incentiveList.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.incentive.EventProgress
import com.miroro.sparkdriver.data.model.incentive.Tier
import com.miroro.sparkdriver.databinding.ItemIncentiveTierBinding
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getString

class TierAdapter(private val eventProgress: EventProgress) :
    RecyclerView.Adapter<TierAdapter.ViewHolder>() {
    /**
     * The threshold of the tier before the one being bound, set on every bind, so each bar
     * measures only the trips since the prior tier in the list.
     */
    var lastThresholdEventCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemIncentiveTierBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        lastThresholdEventCount =
            eventProgress.tiers?.getOrNull(position - 1)?.thresholdEventCount ?: 0
        // A null tiers list gives zero rows, so this get is not reached then; a null element at
        // this position is skipped and the row is left unbound.
        eventProgress.tiers?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int = eventProgress.tiers?.size ?: 0

    inner class ViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        private val binding = ItemIncentiveTierBinding.bind(containerView)

        /**
         * Tiles the given drawable as the bar's progress drawable, loaded through the row view's
         * context.
         */
        private fun setProgressBarDrawable(drawableId: Int) {
            binding.progressBar.setProgressDrawableTiled(
                containerView.getDrawable(drawableId)
            )
        }

        private fun setThresholdEventCountTvBackGround(drawableTierSelected: Int) {
            binding.thresholdEventCountTv.setBackgroundResource(drawableTierSelected)
        }

        fun bind(tier: Tier) {
            binding.apply {
                thresholdEventCountTv.text = containerView.getPlural(
                    R.plurals.trips,
                    tier.thresholdEventCount, tier.thresholdEventCount
                )

                amountTv.text = containerView.getString(R.string.tier_amount_with_value, tier.amount)
                // Example: thresholds 5 and 10 with actual 7 give the first bar max 5 and progress
                // 7, which ProgressBar clamps to full, and the second bar max 5 and progress 2.
                // When actual is below the prior threshold, the negative progress clamps to 0.
                progressBar.max = tier.thresholdEventCount - lastThresholdEventCount
                progressBar.progress = eventProgress.actual - lastThresholdEventCount

                // Sequence 1 gets the rounded-corner drawable; every other sequence value gets the
                // square-corner one.
                if (1 == tier.sequence)
                    setProgressBarDrawable(R.drawable.progressbar_rounded_corner)
                else
                    setProgressBarDrawable(R.drawable.progress_bar_square_corner)

                // A tier counts as reached once actual equals or passes its threshold, which
                // switches both the badge background and the amount colour.
                if (eventProgress.actual >= tier.thresholdEventCount) {
                    setThresholdEventCountTvBackGround(R.drawable.drawable_tier_completed)
                    amountTv.setTextColor(containerView.getColor(R.color.colorPrimaryDark))
                } else {
                    setThresholdEventCountTvBackGround(R.drawable.drawable_tier_uncompleted)
                    amountTv.setTextColor(containerView.getColor(R.color.sub_text))
                }
            }
            // Records the threshold of the tier bound last; each bind sets its own prior value.
            lastThresholdEventCount = tier.thresholdEventCount
        }
    }

}
