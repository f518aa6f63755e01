/*
 * Shows one weekly earning as a list row with its formatted period and value, plus an arrow that
 * marks rows with transactions. The item holds the WeeklyEarning, uses it for equality and
 * hashing, and hands it to its ViewHolder each time FlexibleAdapter binds the row.
 */
package com.miroro.sparkdriver.features.earning.ui

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.databinding.WeeklyEarningItemListBinding
import com.miroro.sparkdriver.extensions.getPeriodFormatted
import com.miroro.sparkdriver.extensions.getValueFormatted
import com.miroro.sparkdriver.extensions.hasTransaction
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class WeeklyEarningListItem(val weeklyEarning: WeeklyEarning) :
    AbstractFlexibleItem<WeeklyEarningListItem.ViewHolder>() {

    /**
     * Equality and hashCode both delegate to WeeklyEarning, so two items wrapping equal earnings
     * count as the same row.
     */
    override fun equals(other: Any?): Boolean {
        val item = other as? WeeklyEarningListItem
        return item?.weeklyEarning == weeklyEarning
    }

    override fun hashCode(): Int {
        return weeklyEarning.hashCode()
    }

    override fun getLayoutRes(): Int = R.layout.weekly_earning_item_list

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder.bind(weeklyEarning)
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding = WeeklyEarningItemListBinding.bind(containerView)
        fun bind(weeklyEarning: WeeklyEarning) {
            binding.statementPeriod.text = weeklyEarning.getPeriodFormatted(containerView.context)
            binding.statementValue.text = weeklyEarning.getValueFormatted()
            // Without transactions the arrow is INVISIBLE rather than gone, so it keeps its space
            // and periods and values line up with rows that show one; the root is also disabled in
            // that case.
            binding.arrow.visibility = if(weeklyEarning.hasTransaction()){
                View.VISIBLE
            }else {
                View.INVISIBLE
            }
            binding.weeklyEarningRoot.isEnabled = weeklyEarning.hasTransaction()
        }
    }
}
