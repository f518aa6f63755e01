/*
 * Shows one person icon for each referral in count, followed by an optional three-dots row, inside
 * the detailed incentive card. Position alone decides the row: index count is the dots row and
 * lower indices are referral rows, so view type and binding always agree.
 */
package com.miroro.sparkdriver.features.incentives.incentiveList.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemIncentivePayPerTripThreedotsBinding
import com.miroro.sparkdriver.databinding.ItemIncentiveReferringDriverBinding

class ReferringDriverAdapter(val count: Int, private val showThreeDots: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With count 2 and dots on, there are 3 rows: positions 0 and 1 show people, and 2 shows dots.
     */
    override fun getItemCount(): Int {
        return if (showThreeDots)
            count + 1
        else count
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == count)
            2
        else
            1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Checks position rather than view type; both rest on the same position == count test, so
        // the cast only meets referral holders.
        if (position !=  count) {
            (holder as ReferringDriverViewHolder).bind()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (1 == viewType) {
            val binding = ItemIncentiveReferringDriverBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ReferringDriverViewHolder(binding.root)
        } else {
            val binding = ItemIncentivePayPerTripThreedotsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ThreeDotViewHolder(binding.root)
        }
    }

    inner class ReferringDriverViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = ItemIncentiveReferringDriverBinding.bind(containerView)

        fun bind() {
            // The icon is set as the view's background, not its image content, on every bind.
            binding.productImage.setBackgroundResource(R.drawable.ic_person_blue)
        }
    }

    inner class ThreeDotViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView)

}
