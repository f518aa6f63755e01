/*
 * Header row for the tote list. Its single flag decides whether the status view shows: hidden when
 * deletable, visible otherwise. equals and hashCode use only that flag, so the adapter treats two
 * headers with the same flag as the same item when it compares data sets.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ScanToteHeaderListItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ToteHeaderListItem(private val isDeletable: Boolean = false) :
        AbstractHeaderItem<ToteHeaderListItem.ViewHolder>() {

    override fun getLayoutRes() = R.layout.scan_tote_header_list_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) =
            ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ToteHeaderListItem.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder.bind(isDeletable)
    }

    /**
     * Because equality rests on the flag alone, swapping in a header with the same flag counts as
     * no change.
     */
    override fun equals(other: Any?) = other is ToteHeaderListItem && other.isDeletable == isDeletable

    override fun hashCode() = isDeletable.hashCode()

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
            FlexibleViewHolder(containerView, adapter) {

        private val binding = ScanToteHeaderListItemBinding.bind(containerView)

        fun bind(isDeletable: Boolean) {
            // Payloads are ignored and every bind sets visibility from the flag. Both branches
            // assign a value, so a recycled view never keeps the previous row's state.
            binding.status.setVisibility(if (isDeletable) View.GONE else View.VISIBLE)
        }
    }
}
