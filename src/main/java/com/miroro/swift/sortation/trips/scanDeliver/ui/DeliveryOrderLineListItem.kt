/*
 * Renders one order line as a row in a FlexibleAdapter list, showing its position, staging
 * location, line id and a status label. Item identity comes only from the wrapped OrderLine.
 * bindViewHolder passes that line, the adapter position and the showLocation flag to the view
 * holder. The view holder fills the texts, marks delivered rows as selected, and moves the id into
 * a second column when the location is hidden.
 */
package com.miroro.swift.sortation.trips.scanDeliver.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ScanContainerListItemBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.swift.sortation.model.OrderLine
import com.miroro.swift.sortation.model.OrderLineStatus
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DeliveryOrderLineListItem(
    val container: OrderLine,
    private val showLocation: Boolean = true
) : AbstractFlexibleItem<DeliveryOrderLineListItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.scan_container_list_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Equality and hashCode both depend only on the wrapped OrderLine, so two items built from
     * equal lines match even if their showLocation flags differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DeliveryOrderLineListItem) {
            other.container == container
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return container.hashCode()
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(container, position, showLocation)
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {
        private val binding = ScanContainerListItemBinding.bind(containerView)

        fun bind(container: OrderLine, position: Int, showLocation: Boolean) {
            // The adapter position is zero-based, so the first row is shown as 1 through
            // R.string.container_position.
            binding.serialNumberView.text = getString(
                R.string.container_position,
                (position + 1)
            )
            // The line id is trimmed before formatting, so leading or trailing spaces in the
            // stored id never reach the label.
            binding.locationValueView.text = container.stagingLocationId
            binding.containerValueView1.text =
                getString(R.string.container_id, container.lineId.trim())

            // Only DELIVERED lines get the selected state, and those rows also lose their divider;
            // every other status keeps the divider visible.
            val isDelivered = container.lineStatus == OrderLineStatus.DELIVERED
            containerView.isSelected = isDelivered
            binding.divider.visibility = if (isDelivered) View.GONE else View.VISIBLE

            // With the location hidden, the location column and the first id column are gone, and
            // containerValueView2 is filled only on this branch.
            if (!showLocation) {
                binding.locationValueView.gone()
                binding.containerValueView1.gone()
                binding.containerValueView2.visible()
                binding.containerValueView2.text =
                    getString(R.string.container_id, container.lineId.trim())
            }

            // Any status other than LOADED, DELIVERED or FAILED, including null if the type allows
            // it, falls back to the not_loaded text.
            binding.containerStatusView.text = when (container.lineStatus) {
                OrderLineStatus.LOADED -> getString(R.string.container_loaded)
                OrderLineStatus.DELIVERED -> getString(R.string.container_delivered)
                OrderLineStatus.FAILED -> getString(R.string.container_failed)
                else -> getString(R.string.not_loaded)
            }
        }
    }
}
