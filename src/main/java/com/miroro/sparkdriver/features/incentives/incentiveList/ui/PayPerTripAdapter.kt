/*
 * Fills a nested list with one row per counted trip, each showing the same target amount, plus an
 * optional trailing three-dots row. Row type comes from position alone: the slot at index
 * actualCount is the dots row, and every earlier slot is a trip row.
 */
package com.miroro.sparkdriver.features.incentives.incentiveList.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.databinding.ItemIncentivePayPerTripBinding
import com.miroro.sparkdriver.databinding.ItemIncentivePayPerTripThreedotsBinding

class PayPerTripAdapter(
    private val actualCount: Int,
    private val targetIncentiveAmount: Double,
    private val showThreeDots: Boolean = true
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Example: actualCount 3 with dots gives 4 rows, positions 0 to 2 for trips and 3 for dots;
     * without dots it gives 3 trip rows.
     */
    override fun getItemCount(): Int {
        return if (showThreeDots)
            actualCount + 1
        else actualCount
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == actualCount)
            // Type 2 marks the dots row and type 1 a trip row; onCreateViewHolder and
            // onBindViewHolder rely on these same two values.
            2
        else
            1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The dots row carries no data, so only type-1 holders are bound.
        if (1 == holder.itemViewType) {
            (holder as IncentiveTypeViewHolder).bind(targetIncentiveAmount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (1 == viewType) {
            val binding = ItemIncentivePayPerTripBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            IncentiveTypeViewHolder(binding.root)
        } else {
            val binding = ItemIncentivePayPerTripThreedotsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            ThreeDotViewHolder(binding.root)
        }
    }

    inner class IncentiveTypeViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {
        private val binding = ItemIncentivePayPerTripBinding.bind(containerView)

        fun bind(targetIncentiveAmount: Double) {
            // The Double is shown as Kotlin renders it, so 5.0 appears as 5.0, with no currency
            // sign or rounding.
            binding.incentiveAmountTv.text = "$targetIncentiveAmount"
        }
    }

    inner class ThreeDotViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView)

}
