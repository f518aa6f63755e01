/*
 * Binds one incentive into a compact row backed by a single custom view, incentiveViewItem, which
 * receives the title, the program name with its end date and the full IncentiveDetails. The item
 * passes its data to ViewHolder.bind unchanged, and the holder adds a referral icon for
 * REFERRED_DRIVER incentives before filling the view.
 */
package com.miroro.sparkdriver.features.incentives.incentiveList.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.incentive.IncentiveConfigType
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetails
import com.miroro.sparkdriver.databinding.ItemIncentiveLayoutBinding
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.util.DateUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Incentive View Item
 *
 * @param incentiveListItemData
 */
class IncentiveListItem(val incentiveListItemData: IncentiveDetails) :
    AbstractFlexibleItem<IncentiveListItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(incentiveListItemData)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder {
        // createViewHolder needs a non-null adapter; the !! throws otherwise.
        return ViewHolder(view, adapter!!)
    }

    /**
     * Compare that the list contains same items or not
     * @param other
     */
    override fun equals(other: Any?): Boolean {
        val item = other as? IncentiveListItem
        // Equality rests only on the wrapped data, matching hashCode below; for any object that is
        // not an IncentiveListItem the left side is null, and null compared with the data gives
        // false.
        return item?.incentiveListItemData == incentiveListItemData
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_incentive_layout
    }

    override fun hashCode(): Int {
        return incentiveListItemData.hashCode()
    }


    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding = ItemIncentiveLayoutBinding.bind(containerView)

        /**
         * Builds the subtitle by formatting the end date with DateUtils.getMonthDayYear and
         * placing name and date into program_name_and_date_value.
         */
        private fun getProgramNameAndValidThru(incentiveDetails: IncentiveDetails): String {
            val validThruDateStr =
                DateUtils.getMonthDayYear(incentiveDetails.incentiveEndDateEpochMillis)

            return getString(
                R.string.program_name_and_date_value,
                incentiveDetails.incentiveName,
                validThruDateStr
            )
        }

        fun bind(incentiveListItemData: IncentiveDetails) {

            // Only REFERRED_DRIVER sets the icon; if the drawable lookup returns null, the view
            // keeps whatever icon it already has.
            if (IncentiveConfigType.REFERRED_DRIVER == incentiveListItemData.incentiveConfigType) {
                getDrawable(R.drawable.ic_referral_invite)?.let {
                    binding.incentiveViewItem.setIcon(it)
                }
            }
            binding.incentiveViewItem.setTitle(incentiveListItemData.incentiveSummary)

            binding.incentiveViewItem.setSubTitle(getProgramNameAndValidThru(incentiveListItemData))

            binding.incentiveViewItem.setDataForIncentiveList(incentiveListItemData)
        }
    }
}
