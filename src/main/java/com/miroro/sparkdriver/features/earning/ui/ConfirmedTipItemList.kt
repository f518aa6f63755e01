/*
 * Builds one FlexibleAdapter row that shows a confirmed tip and an optional tip reimbursement from
 * a single ConfirmedEarningDetail. The item keeps the detail, the currency and two
 * PublishSubjects. bindViewHolder hands all four to ConfirmedTipViewHolder.bind, which fills the
 * tip part first and the reimbursement part second. Taps on the tip title or the reimbursement
 * name emit Unit on the matching subject, so a subscriber learns only that a tap happened, not
 * which row it came from. An adjusted tip is drawn as a styled Spannable rather than plain text.
 */
package com.miroro.sparkdriver.features.earning.ui

import io.reactivex.subjects.PublishSubject
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.ConfirmedEarningDetail
import com.miroro.sparkdriver.data.model.earnings.TipReimbursement
import com.miroro.sparkdriver.databinding.TripConfirmedTipViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.formatEarningValue
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.formatWithCurrency
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Both subjects belong to whoever creates the item, so every row built with the same subjects
 * reports into the same stream.
 */
class ConfirmedTipItemList(
    private val confirmedEarningDetail: ConfirmedEarningDetail,
    private val currency: String,
    private val tipReimbursementClickObserver: PublishSubject<Unit>,
    private val confirmedTipClickObserver: PublishSubject<Unit>
) : AbstractFlexibleItem<ConfirmedTipItemList.ConfirmedTipViewHolder>() {

    override fun getLayoutRes() = R.layout.trip_confirmed_tip_view

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) =
        ConfirmedTipViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ConfirmedTipViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.bind(
            confirmedEarningDetail,
            currency,
            tipReimbursementClickObserver,
            confirmedTipClickObserver
        )
    }

    /**
     * Only the very same instance counts as equal, so two items over an equal
     * ConfirmedEarningDetail are still different rows to the adapter.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? ConfirmedTipItemList) === this
    }

    /**
     * Equal items are always the same instance, so hashing by the detail keeps them on equal
     * hashes, as the equals contract needs.
     */
    override fun hashCode(): Int {
        return confirmedEarningDetail.hashCode()
    }

    class ConfirmedTipViewHolder(containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(containerView, adapter) {

        private val binding = TripConfirmedTipViewBinding.bind(containerView)

        // Adjusted tips show the original amount struck through, followed by the new amount
        private fun getDisplayAmount(earnings: ConfirmedEarningDetail, currency: String): Spannable {
            // Only the tag value AdjustedTip selects the struck-through form; any other tag falls
            // through to the plain line at the end.
            if (earnings.tag == "AdjustedTip") {
                val builder = SpannableStringBuilder()
                // If preTipAmount is null, or formatting it yields null, nothing is struck through
                // and no space is added, so the line holds the new amount alone.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the strikethrough on just that range, so the
                // space and the amount appended after it stay plain. For example, preTipAmount 3.0
                // and amount 5.0 give the formatted 3.0 struck through, a space, then the
                // formatted 5.0.
                earnings.preTipAmount?.formatWithCurrency(currency)?.let {
                    builder
                        .append(it, StrikethroughSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        .append(getString(R.string.space))
                }
                return SpannableString.valueOf(
                    builder
                        .append(earnings.amount.formatWithCurrency(currency))
                )
            }
            // Non-adjusted tips use formatEarningValue, while the adjusted branch above uses
            // formatWithCurrency for both amounts.
            return SpannableString.valueOf(earnings.amount.formatEarningValue(currency))
        }

        private fun setupConfirmedTipDetail(
            earnings: ConfirmedEarningDetail,
            currency: String,
            confirmedTipClickObserver: PublishSubject<Unit>
        ) {
            binding.title.text = earnings.name
            // The event carries only Unit, so a subscriber has to find the tapped tip by other
            // means.
            binding.title.clickWithDebounce {
                confirmedTipClickObserver.onNext(Unit)
            }
            binding.tipAmount.text = getDisplayAmount(earnings, currency)
            // With no date, or no formatted result, tipDate is cleared.
            binding.tipDate.text = earnings.tipEarningDate?.formatTo("MMM. d")?.let {
                getString(R.string.tip_posted_on, it)
            }
        }

        private fun setupTipReimbursement(
            tipReimbursement: TipReimbursement?,
            currency: String,
            reimbursementClickObserver: PublishSubject<Unit>
        ) {
            // Rows are recycled, so the group is hidden explicitly when there is no reimbursement;
            // otherwise a previous row's reimbursement would stay on screen.
            if (tipReimbursement != null) {
                binding.tipReimbursementGroup.visible()
                binding.tipReimbursement.text = tipReimbursement.name
                binding.tipReimbursement.clickWithDebounce {
                    reimbursementClickObserver.onNext(Unit)
                }
                binding.tipReimbursementAmount.text = tipReimbursement.amount.formatEarningValue(currency)
            } else {
                binding.tipReimbursementGroup.gone()
            }
        }

        /**
         * The tip detail is bound first, then the reimbursement, which is read from the
         * tipReimbursement of the same detail.
         */
        fun bind(
            confirmedEarnings: ConfirmedEarningDetail,
            currency: String,
            tipReimbursementClickObserver: PublishSubject<Unit>,
            confirmedTipClickObserver: PublishSubject<Unit>
        ) {
            setupConfirmedTipDetail(confirmedEarnings, currency, confirmedTipClickObserver)
            setupTipReimbursement(confirmedEarnings.tipReimbursement, currency, tipReimbursementClickObserver)
        }
    }
}
