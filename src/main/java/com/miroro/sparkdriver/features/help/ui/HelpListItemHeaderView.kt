/*
 * Shows a single text header row in a FlexibleAdapter list. The item carries only its title, which
 * bindViewHolder writes into the header view of the bound holder.
 */
package com.miroro.sparkdriver.features.help.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.HelpCancelTripHeaderItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class HelpListItemHeaderView(private val title: String) : AbstractFlexibleItem<HelpListItemHeaderView.ViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bind(title)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
        // Throws NullPointerException if the adapter passes a null view or adapter.
        return ViewHolder(view!!, adapter!!)
    }

    override fun equals(other: Any?): Boolean {
        // A null or non-header other yields a null title from the safe cast, which never equals
        // the non-null title, so the result is false. Two headers with the same title are equal.
        return (other as?  HelpListItemHeaderView)?.title == title
    }

    override fun getLayoutRes(): Int = R.layout.help_cancel_trip_header_item

    override fun hashCode(): Int {
        // Hashes only title, matching what equals compares.
        return title.hashCode()
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
            FlexibleViewHolder(containerView, adapter, true) {

        private val binding: HelpCancelTripHeaderItemBinding = HelpCancelTripHeaderItemBinding.bind(containerView)

        fun bind(title: String) {
            binding.header.text = title
        }
    }
}
