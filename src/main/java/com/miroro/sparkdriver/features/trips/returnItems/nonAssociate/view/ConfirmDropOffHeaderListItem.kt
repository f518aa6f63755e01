package com.miroro.sparkdriver.features.trips.returnItems.nonAssociate.view

import android.view.View

import com.miroro.sparkdriver.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.b
import eu.davidea.flexibleadapter.items.f
import eu.davidea.viewholders.c

/**
 * Header row with no state of its own; its content comes only from the layout resource.
 */
class ConfirmDropOffHeaderListItem: b<ConfirmDropOffHeaderListItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_confirm_drop_off_header
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<f<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<f<*>>, holder: ViewHolder, position: Int, payloads: List<Any?>) {
        holder.bind()
    }

    /**
     * The item holds no data, so any two headers compare equal.
     */
    override fun equals(other: Any?) = other is ConfirmDropOffHeaderListItem

    // All instances are equal, so the hash depends only on the type
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : c(containerView, adapter) {
        fun bind() {

        }
    }
}
