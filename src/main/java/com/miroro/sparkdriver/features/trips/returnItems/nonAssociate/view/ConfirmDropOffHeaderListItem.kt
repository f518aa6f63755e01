/*
 * Renders a header row with a fixed layout in a FlexibleAdapter list. It carries no data, and
 * binding does nothing. Because equality depends on type alone, the adapter treats any two header
 * items as the same entry.
 */
package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.view

import android.view.View

import com.miroro.sparkdriver.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ConfirmDropOffHeaderListItem: AbstractFlexibleItem<ConfirmDropOffHeaderListItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_confirm_drop_off_header
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any?>) {
        holder.bind()
    }

    /**
     * Any two headers compare equal, so replacing the list's header with a new instance counts as
     * no change when the adapter compares items.
     */
    override fun equals(other: Any?) = other is ConfirmDropOffHeaderListItem

    // All instances are equal, so the hash depends only on the type
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {
        fun bind() {

        }
    }
}
