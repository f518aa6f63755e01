package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.scanInstructions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ScanInstructionsListItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.a_2
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * One row per instruction.
 */
class ScanInstructionsListItem(val model: ScanInstruction) : a_2<ScanInstructionsListItem.ViewHolder>() {

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {
        /**
         * Bound once per holder and reused on every rebind.
         */
        private val binding = ScanInstructionsListItemBinding.bind(containerView)
        fun bind(model: ScanInstruction) {
            binding.title.text = model.title
            binding.description.text = model.description
        }
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {
        // The holder is nullable in this signature; when null, nothing is bound.
        holder?.bind(model)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Equality follows the data-class model, so two items built from the same title and
     * description count as the same row.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ScanInstructionsListItem) && (model == other.model)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.scan_instructions_list_item
    }
}
