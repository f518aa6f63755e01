/*
 * Adapts one ScanInstruction into a FlexibleAdapter row. The adapter inflates the layout from
 * getLayoutRes, creates a ViewHolder through createViewHolder, and calls bindViewHolder, which
 * copies the model's title and description into the row's views.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.scanInstructions

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ScanInstructionsListItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ScanInstructionsListItem(val model: ScanInstruction) : AbstractFlexibleItem<ScanInstructionsListItem.ViewHolder>() {

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {
        private val binding = ScanInstructionsListItemBinding.bind(containerView)
        fun bind(model: ScanInstruction) {
            binding.title.text = model.title
            binding.description.text = model.description
        }
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any?>) {
        // Payloads are ignored, so every bind rewrites both text fields.
        holder.bind(model)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Identity is the model's value. Two items holding instructions with the same title and
     * description compare equal, and hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ScanInstructionsListItem) && (model == other.model)
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.scan_instructions_list_item
    }
}
