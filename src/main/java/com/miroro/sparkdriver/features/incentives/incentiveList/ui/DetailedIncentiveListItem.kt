/*
 * Binds one incentive into a card whose header shows the summary, the program name with its end
 * date and the first progress entry's summary, and whose nested list shows per-trip, per-referral
 * or per-tier rows. The item picks the mode from incentiveConfigType and passes two flags to
 * ViewHolder.bind, which chooses TierAdapter, ReferringDriverAdapter or PayPerTripAdapter. Holders
 * are reused across items of different modes, so bind resets the image and the layout manager on
 * every call, putting back the originals captured when the holder was built.
 */
package com.miroro.sparkdriver.features.incentives.incentiveList.ui

import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.incentive.IncentiveConfigType
import com.miroro.sparkdriver.data.model.incentive.IncentiveDetails
import com.miroro.sparkdriver.databinding.ItemDetailedIncentiveBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.toSpanned
import com.miroro.sparkdriver.util.DateUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * List item wrapping one IncentiveDetails; equality and hash both come from that data alone, so
 * two items with equal data count as the same entry.
 */
class DetailedIncentiveListItem(val incentiveListItemData: IncentiveDetails) :
    AbstractFlexibleItem<DetailedIncentiveListItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Each config type sets at most one flag; any type other than REFERRING_DRIVER and TIERED
        // leaves both false and gets pay-per-trip rows.
        holder.bind(
            (incentiveListItemData),
            incentiveListItemData.incentiveConfigType == IncentiveConfigType.REFERRING_DRIVER,
            incentiveListItemData.incentiveConfigType == IncentiveConfigType.TIERED
        )
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder {
        // The adapter must be non-null here; a null one throws before the holder is built.
        return ViewHolder(view, adapter!!)
    }

    override fun equals(other: Any?): Boolean {
        val item = other as? DetailedIncentiveListItem
        return item?.incentiveListItemData == incentiveListItemData
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_detailed_incentive
    }

    override fun hashCode(): Int {
        return incentiveListItemData.hashCode()
    }

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding = ItemDetailedIncentiveBinding.bind(containerView)

        /**
         * Captured once from the inflated layout, so a tiered bind can put back the layout manager
         * after a non-tiered bind on this reused holder replaced it with a Flexbox one.
         */
        private val defaultLayoutManager = binding.detailList.layoutManager

        /**
         * The layout's own image, used to undo the referral icon when this holder is rebound to
         * another kind of incentive.
         */
        private val defaultImage = binding.incentiveImage.drawable

        /**
         * Formats the end date with DateUtils.getMonthDayYear and fills
         * program_name_and_date_value with the name first and the date second.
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

        fun bind(
            incentiveListItemData: IncentiveDetails,
            isReferring: Boolean = false,
            isTiered: Boolean = false
        ) {
            binding.incentiveTitle.text =
                incentiveListItemData.incentiveSummary.toSpanned()

            binding.incentiveSubtitle.text = getProgramNameAndValidThru(incentiveListItemData)

            // Only the first progress entry feeds the header text and the count; with no entries
            // the summary is null and the count falls back to 0, so the list shows just the
            // trailing dots row.
            val eventProgress = incentiveListItemData.eventProgress.firstOrNull()

            binding.incentiveQualifyText.text = eventProgress?.summary?.toSpanned()

            val actualAmount = eventProgress?.actual ?: 0

            binding.detailList.adapter =
                if (isTiered)
                    // Tiered rows come from the last progress entry, which must exist, because
                    // last() throws on an empty list.
                    TierAdapter(incentiveListItemData.eventProgress.last())
                else if (isReferring) {
                    ReferringDriverAdapter(actualAmount)
                } else
                    PayPerTripAdapter(
                        actualAmount,
                        incentiveListItemData.targetIncentiveAmount
                    )
            // Tiered rows use the view's original layout manager. The others lay out icons left
            // to right in rows that wrap.
            if (!isTiered){
                if (isReferring) {
                    binding.incentiveImage.setImageResource(R.drawable.ic_referral_invite)
                } else {
                    binding.incentiveImage.setImageDrawable(defaultImage)
                }
                binding.detailList.setHasFixedSize(true)
                with(binding.detailList){
                    // A new Flexbox manager is built on each non-tiered bind rather than kept on
                    // the holder.
                    layoutManager = FlexboxLayoutManager(containerView.context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                    }
                }
            } else {
                binding.incentiveImage.setImageDrawable(defaultImage)
                binding.detailList.layoutManager = defaultLayoutManager
            }

        }
    }
}
