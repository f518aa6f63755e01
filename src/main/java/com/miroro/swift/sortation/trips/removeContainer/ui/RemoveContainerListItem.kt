/*
 * One row per container in a FlexibleAdapter list: the item holds the OrderLine and a remove
 * callback, and bindViewHolder passes both, with the row's position, to ViewHolder.bind, which
 * fills the row.
 */
package com.miroro.swift.sortation.trips.removeContainer.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.SortationScanRemoveContainerListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getString
import com.miroro.swift.sortation.model.OrderLine
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * One loaded container of a stop; its remove control hands the order line's id to onRemove.
 */
class RemoveContainerListItem(
    val container: OrderLine,
    private val onRemove: (String) -> Unit
) : AbstractFlexibleItem<RemoveContainerListItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.sortation_scan_remove_container_list_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        holder.bind(container, position, onRemove)
    }

    /**
     * Equality and hash go by the container alone, so two items for equal OrderLines count as the
     * same whatever their callbacks.
     */
    override fun equals(other: Any?): Boolean = (other as? RemoveContainerListItem)?.container == container

    override fun hashCode(): Int = container.hashCode()

    class ViewHolder(containerView: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(containerView, adapter) {
        // The binding is made once per holder and reused on every bind.
        private val binding = SortationScanRemoveContainerListItemBinding.bind(containerView)

        fun bind(container: OrderLine, position: Int, onRemove: (String) -> Unit) {
            // Shown one-based: position 0 appears as 1.
            binding.serialNumberView.text = getString(R.string.container_position, position + 1)
            // The line id is trimmed before display, so leading or trailing spaces never show.
            binding.containerValueView1.text = getString(R.string.container_id, container.lineId.trim())
            // The callback receives container.id, not the lineId shown on the row.
            binding.containerRemoveView.clickWithDebounce { onRemove(container.id) }
        }
    }
}
