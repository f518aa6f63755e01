/*
 * Renders one SortationTask as a read-only stop row showing the stop number, the customer address,
 * a nested list of its order lines and a count of how many lines are loaded. ViewHolder.bind first
 * rebuilds the nested list, then fills the texts and adjusts the headers for showLocation. Last,
 * it counts LOADED lines to set the count text and the stop number's selected state. Unlike
 * LoadingTaskItem, it takes no remove callback, and equality and hashCode come from the task
 * alone.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ScanLoadStopListItemBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.swift.sortation.model.OrderLine
import com.miroro.swift.sortation.model.OrderLineStatus
import com.miroro.swift.sortation.model.SortationTask
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TaskListItem(
    val task: SortationTask,
    private val showLocation: Boolean = true,
) : AbstractFlexibleItem<TaskListItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        holder.bind(task, showLocation)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        return (other as? TaskListItem)?.task == task
    }

    override fun getLayoutRes(): Int = R.layout.scan_load_stop_list_item

    override fun hashCode(): Int {
        return task.hashCode()
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {

        private val binding = ScanLoadStopListItemBinding.bind(containerView)

        /**
         * The adapter is reassigned on every bind. containerList stays with the holder across
         * binds and is emptied before each refill.
         */
        private lateinit var adapter: FlexibleAdapter<OrderLineListItem>
        private var containerList: MutableList<OrderLineListItem> = mutableListOf()

        /**
         * Clearing first keeps the lines of a previously bound task out of the new list. Each line
         * becomes an OrderLineListItem in the default load mode.
         */
        private fun prepareContainerList(orderLineList: List<OrderLine>, showLocation: Boolean){
            containerList.clear()
            orderLineList.forEach {
                containerList.add(OrderLineListItem(it,showLocation))
            }
        }

        private fun prepareContainerListItems(
            orderLineList: List<OrderLine>,
            showLocation: Boolean,
        ) {
            prepareContainerList(orderLineList,showLocation)
            // A new adapter is created empty and then given the refilled list through
            // updateDataSet.
            adapter = FlexibleAdapter(mutableListOf())
            binding.containerListView.adapter = adapter
            adapter.updateDataSet(containerList)
        }

        fun bind(task: SortationTask, showLocation: Boolean) {
            prepareContainerListItems(task.orderLines, showLocation)
            binding.stopNumberView.text =
                getString(R.string.stop_number_heading, task.dropNumber)
            binding.stopLocationView.text = task.customerInfo.address()

            // Unlike LoadingTaskItem, hiding the location here also makes containerHeaderView2
            // visible.
            if (!showLocation) {
                binding.locationHeaderView.gone()
                binding.containerHeaderView1.gone()
                binding.containerHeaderView2.visible()
            }

            // Only LOADED lines count, so DELIVERED and FAILED lines are not counted as scanned.
            // For example, with three lines of which two are LOADED, the text gets 2 and 3 and the
            // stop number is selected. With no lines, it gets 0 and 0 and is not selected.
            val scannedContainerCount = task.orderLines.count {
                it.lineStatus == OrderLineStatus.LOADED
            }

            binding.stopNumberView.isSelected = scannedContainerCount > 0

            binding.scannedContainerNumberView.text =
                getString(
                    R.string.scanned_container_count,
                    scannedContainerCount,
                    task.orderLines.size
                )

        }

    }

}
