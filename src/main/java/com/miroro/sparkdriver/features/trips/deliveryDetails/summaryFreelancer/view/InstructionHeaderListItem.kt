/*
 * A FlexibleAdapter list item that shows a section title taken from a string resource id. The
 * adapter calls createViewHolder to wrap the inflated layout, then bindViewHolder passes the
 * stored id to ViewHolder.bind, which sets the text. The item holds no other state, so equality
 * and hashing rest on that single id.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.FreelancerItemInstructionHeaderTitleBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class InstructionHeaderListItem(private val idTitle: Int) : AbstractFlexibleItem<InstructionHeaderListItem.ViewHolder>() {

    override fun getLayoutRes() = R.layout.freelancer_item_instruction_header_title

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?,
                                holder: ViewHolder,
                                position: Int,
                                payloads: List<Any>?) {
        holder.bind(idTitle)

    }

    /**
     * Two headers built from the same resource id are equal, and hashCode uses the same field, so
     * the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is InstructionHeaderListItem) {
            return other.idTitle == idTitle
        }
        return false

    }

    override fun hashCode(): Int {
        return idTitle.hashCode()
    }

    class ViewHolder(val containerView: View,
                     adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(containerView, adapter) {

        /**
         * The binding is created once per holder and reused each time the holder is rebound.
         */
        private val binding = FreelancerItemInstructionHeaderTitleBinding.bind(containerView)

        fun bind(idTitle: Int) {
            // The Int overload of setText reads idTitle as a string resource id, so it must name
            // an existing string.
            binding.title.setText(idTitle)
        }
    }
}
