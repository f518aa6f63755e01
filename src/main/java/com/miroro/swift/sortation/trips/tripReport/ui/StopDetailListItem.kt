/*
 * A list row for one sortation task in the trip report, rendered through the shared StopViewHolder
 * base. StopViewHolder.bind calls the overrides here for the address, count, time row, label and
 * pin. This variant reads the customer address and the actual delivery time. Labels and pins
 * distinguish DELIVERED, REJECTED and ARRIVED_AT_DROPOFF; every other status gets an empty label,
 * a plain pin and the injection window. As a data class, its equality and hash come from the
 * wrapped task.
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

data class StopDetailListItem(
    private val task: SortationTask
) : AbstractFlexibleItem<StopDetailListItem.ViewHolder>() {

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
    ) : StopViewHolder(containerView, adapter, TripReportStopDetailViewBinding.bind(containerView)) {

        override fun setStopDetails(task: SortationTask) {
            // The address comes from customerInfo, where DeliveryStopDetailListItem uses
            // pickupLocation.
            binding.stopDetailsView.setValueText(task.customerInfo.sortAddress())
        }

        override fun setContainerCount(task: SortationTask) {
            // There is no skipped substitution here, so a REJECTED task still shows
            // delivered/total figures.
            setValidContainerCount(task)
        }

        override fun setTimeByStopStatus(task: SortationTask) {
            // Only DELIVERED shows the actual delivery time. REJECTED, ARRIVED_AT_DROPOFF and
            // every other status show the scheduler window.
            if (getTaskStatusType(task) == TaskStatusType.DELIVERED)
                setDeliveredTime(task)
            else
                setInjectionWindow(task)
        }

        override fun determineStopStatusLabel(task: SortationTask) {
            setStopLabel(
                when (getTaskStatusType(task)) {
                    // Example: 4 order lines with 3 delivered gives partially_delivered; 4 of 4
                    // gives delivered.
                    TaskStatusType.DELIVERED -> if (hasMissingContainers(task)) getString(
                        R.string.partially_delivered
                    ) else getString(R.string.delivered)
                    TaskStatusType.REJECTED -> getString(R.string.skipped)
                    TaskStatusType.ARRIVED_AT_DROPOFF -> getString(R.string.arrived)
                    else -> ""
                }
            )
        }

        override fun getIconType(task: SortationTask): TripDetailsIconType {
            return when (TaskStatusType.getByValue(task.deliveryStatus)) {
                // Unlike the label, the pin does not mark partial delivery: DELIVERED is always
                // green, and orange here means ARRIVED_AT_DROPOFF.
                TaskStatusType.DELIVERED -> TripDetailsIconType.DROP_PIN_GREEN
                TaskStatusType.REJECTED -> TripDetailsIconType.DROP_PIN_RED
                TaskStatusType.ARRIVED_AT_DROPOFF -> TripDetailsIconType.DROP_PIN_ORANGE
                else -> TripDetailsIconType.DROP_PIN
            }
        }

        private fun setDeliveredTime(task: SortationTask) {
            binding.injectionWindowInfoView.setLabelText(R.string.delivered_time)
            binding.injectionWindowInfoView.setValueText(task.actualDeliveryTime)
        }

        private fun setInjectionWindow(task: SortationTask) {
            binding.injectionWindowInfoView.setLabelText(R.string.injection_window)
            binding.injectionWindowInfoView.setValueText(
                getString(
                    R.string.injection_window_time,
                    task.schedulerStartTime, task.schedulerEndTime
                )
            )
        }
    }
}
