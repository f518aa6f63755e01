/*
 * Draws one extra-earning row for the daily earnings list through FlexibleAdapter: a tip, an
 * incentive, an earning adjustment or an adjustment credit. The item carries up to four nullable
 * payloads plus an AdditionalEarningType. ViewHolder.bind uses the type to pick one payload and
 * one layout routine, and ignores the rest. All four routines write into the same binding, so each
 * sets heading, posted text and payout, and shows or hides label, extraLabel, extraValue and arrow
 * for its own kind. The posted text always prefers the transaction status text and falls back to a
 * formatted posted date.
 */
package com.miroro.sparkdriver.features.earning.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.AdjustmentCredit
import com.miroro.sparkdriver.data.model.earnings.EarningAdjustment
import com.miroro.sparkdriver.data.model.earnings.Incentive
import com.miroro.sparkdriver.data.model.earnings.Tip
import com.miroro.sparkdriver.databinding.ItemDailyEarningsExtraBinding
import com.miroro.sparkdriver.extensions.formatEarningValue
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.getTransactionText
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Date

/**
 * Callers are expected to fill the payload that matches type; the others default to null and are
 * not read when binding.
 */
class DailyEarningsExtraItemList(
    val tip: Tip? = null,
    val incentive: Incentive? = null,
    val adjustment: EarningAdjustment? = null,
    val adjustmentCredit: AdjustmentCredit?= null,
    val currency: String,
    val type: AdditionalEarningType
) : AbstractFlexibleItem<DailyEarningsExtraItemList.ViewHolder>() {

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) =
        ViewHolder(view, adapter)

    override fun getLayoutRes() = R.layout.item_daily_earnings_extra

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        // Every payload goes along with the type; the holder decides which one to draw.
        holder.bind(tip, incentive, adjustment, adjustmentCredit, currency, type)
    }

    /**
     * Compares the type and the reference of every payload, so rows are equal only when they
     * draw the same payload objects.
     */
    override fun equals(other: Any?) = other is DailyEarningsExtraItemList && other.type == type &&
        other.tip === tip && other.incentive === incentive &&
        other.adjustment === adjustment && other.adjustmentCredit === adjustmentCredit

    /**
     * Combines the type and every payload, consistent with equals.
     */
    override fun hashCode() = java.util.Objects.hash(type, tip, incentive, adjustment, adjustmentCredit)

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {

        private val binding = ItemDailyEarningsExtraBinding.bind(containerView)

        // Every layout routine routes its amount through here, so all payout values share
        // formatEarningValue with the row's currency.
        private fun setupPayout(amount: Double, currency: String) {
            binding.payoutValue.text = amount.formatEarningValue(currency)
        }

        // The date is formatted with month and day only, so no year appears in the posted text.
        private fun getFormattedPostDate(date: Date) =
            getString(R.string.posted_on_daily, date.formatTo("MMM. d"))

        private fun createTipLayout(tip: Tip, currency: String) {
            binding.apply {
                // With no displayName, the heading falls back to the generic tips string.
                heading.text = tip.displayName ?: getString(R.string.tips)

                // The status text wins when transactionStatusUpdate is present; only when it is
                // null does the row show the posted date.
                postedText.text = tip.transactionStatusUpdate
                    ?.getTransactionText(containerView.context) ?: getFormattedPostDate(tip.date)

                setupPayout(tip.amount, currency)

                // Tips are the only kind that shows extraLabel and extraValue; the other routines
                // hide both.
                label.visible()
                label.text = getString(R.string.order_number_text)
                value.text = tip.orderId

                extraLabel.visible()
                extraLabel.text = getString(R.string.status)

                extraValue.visible()
                // With a deliveryTime, the status reads delivered on that month and day; without
                // one, it reads just the delivered string.
                extraValue.text = tip.deliveryTime?.let { date ->
                    getString(R.string.delivered_on, date.formatTo("MMM. d"))
                } ?: getString(R.string.delivered)

                arrow.gone()
            }
        }

        private fun createIncentiveLayout(incentive: Incentive, currency: String) {
            binding.apply {

                heading.text = getString(R.string.incentive_program)

                postedText.text = incentive.transactionStatusUpdate
                    ?.getTransactionText(containerView.context) ?: getFormattedPostDate(incentive.date)

                // The incentive name goes into value while label is hidden below, so the name
                // shows without a caption.
                value.text = incentive.incentiveName

                setupPayout(incentive.amount, currency)

                label.gone()
                arrow.gone()
                extraLabel.gone()
                extraValue.gone()

            }
        }

        // Both dates must be present; with startDate set but endDate null, the arrow is hidden.
        private fun shouldShowAdditionalDetails(earningAdjustment: EarningAdjustment) =
            earningAdjustment.startDate != null && earningAdjustment.endDate != null

        private fun createEarningAdjustment(earningAdjustment: EarningAdjustment, currency: String) {

            binding.apply {
                heading.text = earningAdjustment.displayName

                postedText.text = earningAdjustment.transactionStatusUpdate
                    ?.getTransactionText(containerView.context) ?: getFormattedPostDate(earningAdjustment.date)

                setupPayout(earningAdjustment.amount, currency)

                // In this routine the arrow is the only view whose visibility depends on the data
                // rather than on the row kind.
                arrow.visibility = if (shouldShowAdditionalDetails(earningAdjustment)) View.VISIBLE else View.GONE

                label.gone()
                value.text = earningAdjustment.name

                extraLabel.gone()
                extraValue.gone()
            }
        }

        private fun createAdjustmentCreditLayout(adjustmentCredit: AdjustmentCredit, currency: String) {

            binding.apply {
                heading.text = adjustmentCredit.name

                postedText.text = adjustmentCredit.transactionStatusUpdate
                    ?.getTransactionText(containerView.context) ?: getFormattedPostDate(adjustmentCredit.date)

                label.visible()
                label.text = getString(R.string.status)
                // The same date feeds both the posted fallback above and this time of day,
                // formatted with the h:mm a pattern.
                value.text = getString(R.string.completed_at, adjustmentCredit.date.formatTo("h:mm a"))

                setupPayout(adjustmentCredit.amount, currency)

                arrow.gone()
                extraLabel.gone()
                extraValue.gone()
            }
        }

        // Only the payload matching type is read; if that payload is null, this call changes no
        // view.
        fun bind(tip: Tip?, incentive: Incentive?, adjustment: EarningAdjustment?, adjustmentCredit: AdjustmentCredit?, currency: String, type: AdditionalEarningType) {
            when (type) {
                AdditionalEarningType.TIPS -> {
                    tip?.let { createTipLayout(it, currency) }
                }
                AdditionalEarningType.BONUS -> {
                    incentive?.let { createIncentiveLayout(it, currency) }
                }
                AdditionalEarningType.ADJUSTMENT -> {
                    adjustment?.let { createEarningAdjustment(it, currency) }
                }
                AdditionalEarningType.ADJUSTMENT_CREDIT -> {
                    adjustmentCredit?.let { createAdjustmentCreditLayout(it, currency) }
                }
            }
        }

    }
}
