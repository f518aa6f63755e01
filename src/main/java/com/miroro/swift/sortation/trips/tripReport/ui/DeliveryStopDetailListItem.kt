/*
 * A list row for one sortation task in the trip report, rendered through the shared StopViewHolder
 * base. StopViewHolder.bind drives the row and calls back into the overrides here for the address,
 * container count, time row, status label and pin icon. This variant reads the task's pickup
 * location and dispatched time, and shows the skipped_count string when
 * isTaskRejectedOrOrderLineEmpty holds. As a data class with a single property, its equality and
 * hash come from the wrapped task.
 */
package com.miroro.swift.sortation.trips.tripReport.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.databinding.TripReportStopDetailViewBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.features.trips.ui.TripDetailsIconType
import com.miroro.swift.sortation.model.SortationTask
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

data class DeliveryStopDetailListItem(
    private val task: SortationTask
) : AbstractFlexibleItem<DeliveryStopDetailListItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.trip_report_stop_detail_view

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
        payloads: MutableList<Any?>?
    ) {
        holder.bind(task)
    }

    inner class ViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : StopViewHolder(
        containerView,
        adapter,
        TripReportStopDetailViewBinding.bind(containerView)
    ) {

        override fun setStopDetails(task: SortationTask) {
            // The address comes from pickupLocation, where StopDetailListItem uses customerInfo.
            binding.stopDetailsView.setValueText(task.pickupLocation.sortAddress())
        }

        override fun setContainerCount(task: SortationTask) {
            // When this check is true, the count view shows the skipped_count string instead of
            // the delivered/total figures.
            if (task.isTaskRejectedOrOrderLineEmpty()) {
                binding.numberOfContainersForStopView.setValueText(getString(R.string.skipped_count))
            } else {
                setValidContainerCount(task)
            }
        }

        override fun setTimeByStopStatus(task: SortationTask) {
            // DELIVERED shows the dispatched time under the picked-up label. REJECTED shows
            // skipped_count under the same label. Any other status falls through to a check on
            // whether a dispatched time exists.
            when (getTaskStatusType(task)) {
                TaskStatusType.DELIVERED -> setDeliveredTime(task)
                TaskStatusType.REJECTED -> showPickupTimeAsDash()
                else -> decideToShowTextBasedOnDispatchedTime(task)
            }
        }

        override fun determineStopStatusLabel(task: SortationTask) {
            val taskStatusType = getTaskStatusType(task)
            setStopLabel(
                when {
                    taskStatusType == TaskStatusType.DELIVERED && hasMissingContainers(task) -> getString(
                        R.string.partially_delivered
                    )
                    // && binds tighter than ||, so this branch reads (DELIVERED and nothing
                    // missing) or (not REJECTED). Tracing the cases: DELIVERED with missing lines
                    // is caught above, DELIVERED and complete gives "", and any other non-REJECTED
                    // status also gives "". So only REJECTED reaches the skipped label.
                    taskStatusType == TaskStatusType.DELIVERED && hasMissingContainers(task).not() || taskStatusType != TaskStatusType.REJECTED -> ""
                    else -> getString(R.string.skipped)
                }
            )
        }

        override fun getIconType(task: SortationTask): TripDetailsIconType {
            val taskStatus = TaskStatusType.getByValue(task.deliveryStatus)
            return when {
                // Example: 3 order lines with 2 delivered on a DELIVERED task gives the orange
                // pin; all 3 delivered gives the green pin.
                taskStatus == TaskStatusType.DELIVERED && hasMissingContainers(task) -> TripDetailsIconType.DROP_PIN_ORANGE
                taskStatus == TaskStatusType.DELIVERED && hasMissingContainers(task).not() -> TripDetailsIconType.DROP_PIN_GREEN
                taskStatus == TaskStatusType.REJECTED -> TripDetailsIconType.DROP_PIN_RED
                else -> TripDetailsIconType.DROP_PIN
            }
        }

        private fun showPickupTimeAsDash() {
            binding.injectionWindowInfoView.setLabelText(R.string.picked_up_time)
            // The value reuses skipped_count, the same string the container count shows for a
            // skipped task.
            binding.injectionWindowInfoView.setValueText(R.string.skipped_count)
        }

        private fun decideToShowTextBasedOnDispatchedTime(task: SortationTask) {
            // An empty dispatched time shows the scheduler window. Otherwise the dispatched time
            // is shown exactly as for a delivered task.
            if (task.dispatchedDateTime.isEmpty())
                showServiceWindowWithTime(task)
            else setDeliveredTime(task)
        }

        private fun setDeliveredTime(task: SortationTask) {
            binding.injectionWindowInfoView.setLabelText(R.string.picked_up_time)
            binding.injectionWindowInfoView.setValueText(task.dispatchedDateTime)
        }

        private fun showServiceWindowWithTime(task: SortationTask) {
            binding.injectionWindowInfoView.setLabelText(R.string.service_window)
            binding.injectionWindowInfoView.setValueText(
                getString(
                    R.string.service_window_time,
                    task.schedulerStartTime, task.schedulerEndTime
                )
            )
        }
    }
}
