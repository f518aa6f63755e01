/*
 * Renders one SortationTask as a stop row showing the stop number heading, the pickup location's
 * sortAddress, and a nested list with one OrderLineListItem per order line. The item holds only
 * the task, the showLocation flag and a callback, and bindViewHolder hands all three to
 * ViewHolder.bind, which rebuilds the nested list and sets which headers are visible. Tapping the
 * edit heading passes the task's dropNumber to the callback. Equality and hashCode both come from
 * the task alone, so two items with equal tasks count as the same row.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ScanLoadStopListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.swift.sortation.model.OrderLine
import com.miroro.swift.sortation.model.SortationTask
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class LoadingTaskItem(
    val task: SortationTask,
    private val showLocation: Boolean = true,
    private var onRemoveContainerCallback: (dropNumber: String) -> Unit,

    ) : AbstractFlexibleItem<LoadingTaskItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        holder.bind(task, showLocation, onRemoveContainerCallback)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        return (other as? LoadingTaskItem)?.task == task
    }

    override fun getLayoutRes(): Int = R.layout.scan_load_stop_list_item

    override fun hashCode(): Int {
        return task.hashCode()
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {

        private val binding = ScanLoadStopListItemBinding.bind(containerView)
        /**
         * Builds a new FlexibleAdapter on every bind, so the nested list shows the lines of the
         * task currently bound. Its rows use the default load mode of OrderLineListItem.
         */
        private fun prepareContainerListItems(
            orderLineList: List<OrderLine>,
            showLocation: Boolean,
        ) {
            orderLineList.map {
                OrderLineListItem(it, showLocation)
            }.apply {
                val adapter = FlexibleAdapter(this)
                binding.containerListView.adapter = adapter
            }
        }

        fun bind(
            task: SortationTask,
            showLocation: Boolean,
            onRemoveContainerCallback: (dropNumber: String) -> Unit,
        ) {
            prepareContainerListItems(task.orderLines, showLocation)

            binding.stopNumberView.text =
                getString(R.string.stop_number_heading, task.dropNumber)
            binding.stopLocationView.text = task.pickupLocation.sortAddress()
            // The click handler is set again on each bind and captures this call's task, so a
            // reused row reports the drop number of its current task.
            binding.editContainerHeadingView.clickWithDebounce {

                onRemoveContainerCallback(task.dropNumber)

            }

            if (!showLocation) {
                binding.locationHeaderView.gone()
                binding.containerHeaderView1.gone()
                binding.containerHeaderView2.gone()
                binding.statusHeadingView.gone()
                binding.scannedContainersHeadingView.gone()
                binding.scannedContainerNumberView.gone()
                binding.editContainerHeadingView.gone()
            }

            // This block runs after the showLocation block, so for a task with lines it overrides
            // it. For example, with showLocation false and two lines, the location header, the
            // first container header and the scanned-count views stay hidden, while the second
            // header, the status heading and the edit heading are shown.
            if (task.orderLines.isNotEmpty()) {
                binding.containerHeaderView2.visible()
                binding.statusHeadingView.visible()
                binding.editContainerHeadingView.visible()
            }


        }

    }

}
