/*
 * A FlexibleAdapter row that shows one confirmed earning line: its name, its amount formatted in
 * the given currency, and an info icon. The icon appears only when the detail has a type, and a
 * tap emits that type string on the caller's PublishSubject. Equality and hashing both go through
 * the wrapped ConfirmedEarningDetail, so two items holding equal details count as the same row.
 */
package com.miroro.sparkdriver.features.earning.ui

import io.reactivex.subjects.PublishSubject
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.ConfirmedEarningDetail
import com.miroro.sparkdriver.databinding.ViewTripEarningDetailBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.formatWithCurrency
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder


class PriceBreakupView (
    private val confirmedEarningDetail: ConfirmedEarningDetail,
    private val currency: String,
    private val infoClickObserver: PublishSubject<String>): AbstractFlexibleItem<PriceBreakupView.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.view_trip_earning_detail


    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)


    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        // Rebinds the whole row each time and ignores payloads.
        holder.bind(confirmedEarningDetail, currency, infoClickObserver)
    }

    override fun hashCode() = confirmedEarningDetail.hashCode()
    /**
     * Uses the same field as hashCode, which keeps equal items hashing alike.
     */
    override fun equals(other: Any?): Boolean =  (other as? PriceBreakupView)?.confirmedEarningDetail == confirmedEarningDetail


    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(containerView, adapter, false) {

        private val binding = ViewTripEarningDetailBinding.bind(containerView)

        private fun setInfoIcon(type : String?, infoClickObserver: PublishSubject<String>) {

            binding.icon.run {
                // A null type hides the icon. Any non-null type, even an empty string, shows it.
                type?.let { msgType ->
                    visible()
                    // The listener captures the type from this bind, so a recycled holder emits
                    // the type of the row it was last bound to.
                    clickWithDebounce { infoClickObserver.onNext(msgType) }
                } ?: gone()
            }
        }

        fun bind( confirmedEarningDetail: ConfirmedEarningDetail, currency: String, infoClickObserver: PublishSubject<String>) {
            with(binding) {
                earningDetailName.text = confirmedEarningDetail.name
                earningDetailAmount.text = confirmedEarningDetail.amount.formatWithCurrency(currency)
                setInfoIcon(confirmedEarningDetail.type, infoClickObserver)
            }
        }
    }
}
