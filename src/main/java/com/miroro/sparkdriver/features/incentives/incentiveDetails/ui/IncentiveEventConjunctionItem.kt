/*
 * A FlexibleAdapter list row that displays one nullable string, eventConjunctionType. The adapter
 * takes the layout from getLayoutRes, wraps the inflated view in createViewHolder, and on each
 * bind passes the stored string to the holder, which writes it into conjunctionText.
 */
package com.miroro.sparkdriver.features.incentives.incentiveDetails.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemIncentiveEventConjunctionBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer

class IncentiveEventConjunctionItem(private val eventConjunctionType: String?) : AbstractFlexibleItem<IncentiveEventConjunctionItem.ViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        holder.bind(eventConjunctionType)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Equality and hashCode both depend only on eventConjunctionType. Two rows with the same
     * string, or both with null, are the same item, and a null string hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        return other is IncentiveEventConjunctionItem && other.eventConjunctionType == eventConjunctionType
    }

    override fun getLayoutRes() = R.layout.item_incentive_event_conjunction

    override fun hashCode() = eventConjunctionType?.hashCode() ?: 0

    class ViewHolder(override val containerView: View?, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(containerView, adapter, true), LayoutContainer {
        /**
         * containerView must be non-null here. The binding is created once per holder and reused
         * each time the row is rebound.
         */
        private val binding = ItemIncentiveEventConjunctionBinding.bind(containerView!!)

        fun bind(eventConjunctionType: String?) {
            binding.conjunctionText.setText(eventConjunctionType)
        }
    }
}
