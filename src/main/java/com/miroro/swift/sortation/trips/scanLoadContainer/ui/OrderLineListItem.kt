/*
 * Renders one OrderLine as a numbered row in a nested container list, showing its staging
 * location, container id and a status label. Whether the row counts as scanned depends on
 * isScanAndDeliver, which the item passes to the ViewHolder when the holder is created, while
 * showLocation is passed on each bind. A scanned row is marked selected and loses its divider.
 * Equality and hashCode come from the order line alone.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer.ui

import android.view.View
import androidx.core.view.isVisible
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

class OrderLineListItem(
    val container: OrderLine,
    private val showLocation: Boolean = true,
    private var isScanAndDeliver: Boolean = false,
) : AbstractFlexibleItem<OrderLineListItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        holder.bind(container, position, showLocation)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ): ViewHolder {
        return ViewHolder(view, adapter, isScanAndDeliver)
    }

    override fun equals(other: Any?): Boolean {
        return (other as? OrderLineListItem)?.container == container
    }

    override fun getLayoutRes(): Int = R.layout.scan_container_list_item

    override fun hashCode(): Int {
        return container.hashCode()
    }

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>,
        private val isScanAndDeliver: Boolean,
    ) :
        FlexibleViewHolder(containerView, adapter) {

        private val binding = ScanContainerListItemBinding.bind(containerView)


        /**
         * In load mode only LOADED counts as scanned, and in scan-and-deliver mode only DELIVERED
         * does. So a DELIVERED line is scanned when the flag is true but not when it is false, and
         * a FAILED line is never scanned.
         */
        private fun checkIfContainerScanned(container: OrderLine): Boolean {
            return when {
                !isScanAndDeliver && container.lineStatus == OrderLineStatus.LOADED -> true
                isScanAndDeliver && container.lineStatus == OrderLineStatus.DELIVERED -> true
                else -> false
            }
        }

        fun bind(container: OrderLine, position: Int, showLocation: Boolean) {



            // The adapter position is zero-based, so the first row displays 1 as its number.
            binding.serialNumberView.text = getString(
                R.string.container_position,
                position + 1
            )
            binding.locationValueView.text = container.stagingLocationId
            // The id is trimmed before formatting, so whitespace around it in the data is not
            // shown.
            binding.containerValueView1.text =
                getString(R.string.container_id, container.lineId.trim())

            val isScanned = checkIfContainerScanned(container)
            containerView.isSelected = isScanned
            binding.divider.isVisible = isScanned.not()

            // Without a location, the location view and the first id view are hidden and the id
            // moves to the second id view, which is filled only in this case.
            if (!showLocation) {
                binding.locationValueView.gone()
                binding.containerValueView1.gone()
                binding.containerValueView2.visible()
                binding.containerValueView2.text =
                    getString(R.string.container_id, container.lineId.trim())

            }

            // LOADED, DELIVERED and FAILED each get their own label. Any other status shows the
            // not-loaded label.
            binding.containerStatusView.text = when (container.lineStatus) {
                OrderLineStatus.LOADED -> getString(R.string.container_loaded)
                OrderLineStatus.DELIVERED -> getString(R.string.container_delivered)
                OrderLineStatus.FAILED -> getString(R.string.container_failed)
                else -> {
                    getString(R.string.not_loaded)
                }
            }

        }

    }
}
