/*
 * Shows an optional customer note as a FlexibleAdapter header item. The adapter creates a
 * ViewHolder from view_customer_note, and bindViewHolder hands the stored note to it. A null note
 * hides the row, and a non-null note shows the row with the note's text.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ViewCustomerNoteBinding
import com.miroro.sparkdriver.extensions.gone
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * As a data class, equals and hashCode depend only on note, so two items holding the same note are
 * equal.
 */
data class CustomerNoteItem(private val note: String? = null) : AbstractHeaderItem<CustomerNoteItem.ViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.view_customer_note
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bind(note)
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter, false) {

        private val binding = ViewCustomerNoteBinding.bind(containerView)

        fun bind(note: String?) {
            // The row is made visible again before its text is set because a recycled holder may
            // have been hidden by an earlier null note. An empty string still shows the row.
            note?.let {
                containerView.visibility = View.VISIBLE
                binding.notes.text = it
            } ?: containerView.gone()
        }
    }
}
