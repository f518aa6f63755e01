/*
 * Shows an unconfirmed-tip banner. The item holds an amount, a currency and a tap callback, and
 * each bind hands all three to the holder. The holder writes the amount formatted with the
 * currency and hooks a tap on the label to the callback. Identity equality makes every instance
 * distinct to the adapter, even when two items have the same amount and currency.
 */
package com.miroro.sparkdriver.features.earning.ui

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.LayoutUnconfirmedTipBannerBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.formatEarningValue
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class UnConfirmedTipItemList(
    private val amount: Double,
    private val currency: String,
    private val infoTapCallback: () -> Unit
) : AbstractFlexibleItem<UnConfirmedTipItemList.UnConfirmedTipViewHolder>() {

    override fun getLayoutRes() = R.layout.layout_unconfirmed_tip_banner

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): UnConfirmedTipViewHolder {
        return UnConfirmedTipViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: UnConfirmedTipViewHolder?,
        position: Int,
        payloads: List<Any?>
    ) {
        // The holder parameter is nullable in this override, and a null holder simply skips
        // binding.
        holder?.bind(amount, infoTapCallback, currency)
    }

    // Only the same instance counts as equal
    override fun equals(other: Any?): Boolean {
        return (other as? UnConfirmedTipItemList) === this
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    class UnConfirmedTipViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(view, adapter) {

        private val binding = LayoutUnconfirmedTipBannerBinding.bind(view)

        fun bind(
            amount: Double,
            infoTapCallback: () -> Unit,
            currency: String
        ) {
            // The currency string is passed into formatEarningValue rather than added to the text
            // afterwards.
            binding.value.text = amount.formatEarningValue(currency)
            // The click handler is set again on every bind, so a recycled banner calls the
            // callback of the item it now shows.
            binding.label.clickWithDebounce {
                infoTapCallback.invoke()
            }
        }
    }
}
