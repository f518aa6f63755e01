/*
 * Renders the day header that groups completed trips, showing the timestamp as formatted by
 * DateUtils.getFormattedDay. It reuses the item_offer_header layout and binding but has no today
 * wording and no custom animations. Equality and hash use only the timestamp.
 */
package com.miroro.sparkdriver.features.offers.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemOfferHeaderBinding
import com.miroro.sparkdriver.util.DateUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class CompletedTripHeaderListItem(private val time: Long) :
    AbstractHeaderItem<CompletedTripHeaderListItem.ViewHolder>() {

    override fun getLayoutRes() = R.layout.item_offer_header

    /**
     * Together with isSelectable, this keeps the header from behaving as a tappable or selectable
     * row.
     */
    override fun isEnabled() = false

    override fun isSelectable() = false

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        holder.bind(time)
    }

    /**
     * This is true only for another header of this type with the same time, which matches
     * hashCode.
     */
    override fun equals(other: Any?) = if (other is CompletedTripHeaderListItem && other.time == time) true else false

    override fun hashCode(): Int = time.hashCode()

    // Sticky header view holder
    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter, true) {

        private val binding = ItemOfferHeaderBinding.bind(containerView)

        fun bind(time: Long) {
            binding.offerTitle.text = DateUtils.getFormattedDay(time)
        }
    }
}
