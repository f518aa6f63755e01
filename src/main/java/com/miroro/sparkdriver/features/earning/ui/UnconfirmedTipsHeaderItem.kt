/*
 * A header row for unconfirmed tips that shows a label from a string resource and an amount that
 * is already formatted. It has two click streams: the info icon emits on infoClickObserver, and a
 * tap on the row emits on itemClickObserver. The subjects come from outside the item, so their
 * subscribers receive bare Unit events and decide what to do. Equality and hash use only the
 * amount string, so two items with the same amount but a different label or different subjects
 * count as equal to the adapter.
 */
package com.miroro.sparkdriver.features.earning.ui

import io.reactivex.subjects.PublishSubject
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.LayoutUnconfirmedTipHeaderItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * label is a string resource id, resolved to text through getString during bind.
 */
class UnconfirmedTipsHeaderItem(
    private val label: Int,
    private val amount: String,
    private val infoClickObserver: PublishSubject<Unit>,
    private val itemClickObserver: PublishSubject<Unit>
) : AbstractFlexibleItem<UnconfirmedTipsHeaderItem.ViewHolder>() {

    override fun getLayoutRes() = R.layout.layout_unconfirmed_tip_header_item

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder.bind(label, amount, infoClickObserver, itemClickObserver)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        return (other as? UnconfirmedTipsHeaderItem)?.amount == amount
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        eu.davidea.viewholders.FlexibleViewHolder(view, adapter, false) {

        val containerView: View = view

        private val binding = LayoutUnconfirmedTipHeaderItemBinding.bind(view)

        fun bind(
            labelText: Int,
            valueText: String,
            infoClickObserver: PublishSubject<Unit>,
            itemClickObserver: PublishSubject<Unit>
        ) {
            with(binding.statementValueLayout) {
                label.text = getString(labelText)
                value.text = valueText
                // The info icon is made visible on every bind, so it shows whatever state the
                // layout or a recycled row left it in.
                info.visible()
                info.clickWithDebounce {
                    // Only Unit is emitted, so subscribers cannot tell which row was tapped from
                    // the event alone.
                    infoClickObserver.onNext(Unit)
                }
            }
            // The whole row view is the click target for itemClickObserver, separate from the info
            // icon.
            containerView.clickWithDebounce {
                itemClickObserver.onNext(Unit)
            }
        }
    }
}
