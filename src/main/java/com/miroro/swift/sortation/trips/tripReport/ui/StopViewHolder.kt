/*
 * A base view holder shared by the trip report's stop rows. It fills the common views itself and
 * delegates the variant-specific text to five abstract hooks that subclasses override. bind sets
 * the icon, the line style and the stop number label, then calls the hooks in a fixed order. The
 * protected helpers count order lines with DELIVERED status against the total, and subclasses use
 * them for counts, labels and pins.
 */
package com.miroro.swift.sortation.trips.tripReport.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.databinding.TripReportStopDetailViewBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.setTextAndVisibility
import com.miroro.sparkdriver.features.trips.ui.TripDetailsIconType
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import com.miroro.swift.sortation.model.OrderLineStatus
import com.miroro.swift.sortation.model.SortationTask
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

abstract class StopViewHolder(
    open val containerView: View,
    adapter: FlexibleAdapter<IFlexible<*>>,
    val binding: TripReportStopDetailViewBinding
) : FlexibleViewHolder(containerView, adapter, true) {

    // Statuses for which the stop's line is drawn solid
    private val startedDeliveryStatusList = listOf(
        TaskStatusType.DELIVERED, TaskStatusType.REJECTED,
        TaskStatusType.ARRIVED_AT_DROPOFF
    )

    /**
     * Each hook writes its own view: the count, the time row, the status label, and the stop
     * details value. Because holders are recycled, every override must set its view on each bind.
     */
    fun bind(task: SortationTask) {
        binding.iconView.setImageResource(getIconType(task).res)
        binding.verticalLineView.setBackgroundResource(getLineTypeForStop(task).res)
        // Only the label of stopDetailsView is set here; its value text is left to setStopDetails.
        binding.stopDetailsView.setLabelText(getString(R.string.stop_number_view, task.dropNumber))
        setContainerCount(task)
        setTimeByStopStatus(task)
        determineStopStatusLabel(task)
        setStopDetails(task)
    }

    abstract fun setTimeByStopStatus(task: SortationTask)
    abstract fun getIconType(task: SortationTask): TripDetailsIconType
    abstract fun determineStopStatusLabel(task: SortationTask)
    abstract fun setStopDetails(task: SortationTask)
    abstract fun setContainerCount(task: SortationTask)

    /**
     * Only lines whose status is DELIVERED are counted; every other line status counts as not
     * delivered.
     */
    private fun getDeliveredContainerCount(task: SortationTask) =
        task.orderLines.count { it.lineStatus == OrderLineStatus.DELIVERED }

    private fun hasDeliveryBegun(task: SortationTask) =
        startedDeliveryStatusList.contains(TaskStatusType.getByValue(task.deliveryStatus))

    private fun getLineTypeForStop(task: SortationTask): TripDetailsLineType {
        return if (hasDeliveryBegun(task)) {
            TripDetailsLineType.SOLID
        } else {
            TripDetailsLineType.DASHED
        }
    }

    fun getTaskStatusType(task: SortationTask) =
        TaskStatusType.getByValue(task.deliveryStatus)

    fun setValidContainerCount(task: SortationTask) {
        // Example: 5 order lines with 3 DELIVERED passes 3 and 5 to the scanned_container_count
        // format.
        binding.numberOfContainersForStopView.setValueText(
            getString(
                R.string.scanned_container_count,
                getDeliveredContainerCount(task), task.orderLines.size
            )
        )
    }

    fun setStopLabel(label: String) =
        binding.stopStatusView.setTextAndVisibility(label)

    /**
     * This is true when any line is not DELIVERED. With zero order lines, 0 equals 0, so it is
     * false.
     */
    fun hasMissingContainers(task: SortationTask) =
        getDeliveredContainerCount(task) != task.orderLines.size
}
