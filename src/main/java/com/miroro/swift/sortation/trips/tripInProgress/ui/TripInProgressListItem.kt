/*
 * Renders one pending stop of an in-progress sortation trip as a sectionable list item and routes
 * its two button taps out through RxJava subjects. The item holds the task, trip type, review flag
 * and both subjects, and bindViewHolder hands them all to ViewHolder.bind. Bind fills the stop
 * number, window, label, container count and address, then sets the destination button title and
 * the click handlers. Taps change nothing in the view here: each one emits a pair of trip type and
 * task on atDestinationButtonObserver or openNavigationObserver for whoever subscribed.
 */
package com.miroro.swift.sortation.trips.tripInProgress.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.databinding.SortationTripListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.swift.sortation.model.OrderLineStatus
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.model.TripTypeWithTaskPair
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class TripInProgressListItem(
    private val task: SortationTask,
    listHeader: ListHeader,
    private val atDestinationButtonObserver: PublishSubject<TripTypeWithTaskPair<TripType, SortationTask>>,
    private val openNavigationObserver: PublishSubject<TripTypeWithTaskPair<TripType, SortationTask>>,
    private val tripType: TripType,
    private val isReviewStop: Boolean
) : AbstractSectionableItem<TripInProgressListItem.ViewHolder, ListHeader>(listHeader) {

    /**
     * Identity rests on the task alone, so the adapter treats items for equal tasks as one,
     * whatever their trip type, review flag or subjects.
     */
    override fun equals(other: Any?) = other is TripInProgressListItem && other.task == this.task
    override fun hashCode(): Int = task.hashCode()
    override fun getLayoutRes(): Int {
        return R.layout.sortation_trip_list_item
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bind(task, atDestinationButtonObserver, openNavigationObserver, tripType, isReviewStop)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {
        private val binding = SortationTripListItemBinding.bind(containerView)

        fun bind(
            task: SortationTask,
            atDeliveryLocationButtonObserver: PublishSubject<TripTypeWithTaskPair<TripType, SortationTask>>,
            openNavigationObserver: PublishSubject<TripTypeWithTaskPair<TripType, SortationTask>>,
            tripType: TripType,
            isReviewStop: Boolean
        ) {
            binding.stopNumberView.text = getString(R.string.stop_number_view, task.dropNumber)
            setInjectionWindow(task)
            setInjectionWindowLabel(tripType)
            setContainerCount(tripType, task)
            setStopAddress(tripType, task)
            setAtDestinationButtonText(isReviewStop, task, tripType)
            setAtDeliveryLocationButton(tripType, task, atDeliveryLocationButtonObserver)
            setOpenNavigationButton(tripType, task, openNavigationObserver)
            // Runs after the title and click handler are set. The button state is reset only when
            // btnAtDestination is disabled at bind time; an enabled button is left as it is.
            if (!binding.btnAtDestination.isEnabled) {
                binding.btnAtDestination.resetButtonState()
            }
        }

        private fun setOpenNavigationButton(
            tripType: TripType,
            task: SortationTask,
            openNavigationObserver: PublishSubject<TripTypeWithTaskPair<TripType, SortationTask>>
        ) {
            // The lambda captures this bind's tripType and task, so a tap emits the pair for the
            // stop currently shown in this holder.
            binding.btnNavigate.clickWithDebounce {
                openNavigationObserver.onNext(TripTypeWithTaskPair(tripType, task))
            }
        }

        private fun setAtDeliveryLocationButton(
            tripType: TripType,
            task: SortationTask,
            swipeButtonObserver: PublishSubject<TripTypeWithTaskPair<TripType, SortationTask>>
        ) {
            binding.btnAtDestination.clickWithDebounce {
                swipeButtonObserver.onNext(TripTypeWithTaskPair(tripType, task))
            }
        }

        /**
         * DDU_SC trips use the pickup location's sort address; other trips use the customer's
         * sortAddress().
         */
        private fun setStopAddress(tripType: TripType, task: SortationTask) {
            binding.stopAddressView.text =
                if (tripType == TripType.DDU_SC) task.pickupLocation.sortAddress() else task.customerInfo.sortAddress()
        }

        private fun setInjectionWindowLabel(tripType: TripType) {
            // DDU_SC trips label the window as a pickup window; all other trip types call it an
            // injection window.
            val label = if (tripType == TripType.DDU_SC)
                getString(R.string.pickup_window) else
                getString(R.string.injection_window)
            binding.injectionWindowInfoView.setLabelText(label)
        }

        /**
         * The value is formatted from the task's scheduler start and end times, for every trip
         * type.
         */
        private fun setInjectionWindow(task: SortationTask) {
            binding.injectionWindowInfoView.setValueText(
                getString(
                    R.string.injection_window_time,
                    task.schedulerStartTime, task.schedulerEndTime
                )
            )
        }

        /**
         * For example, a DDU_SC stop with no order lines shows the dash pickup text and one with 3
         * lines shows "3". Any other trip type defers to the delivery-status rule below.
         */
        private fun setContainerCount(tripType: TripType, task: SortationTask) {
            val containersCount =
                if (tripType == TripType.DDU_SC && task.orderLines.isEmpty()) {
                    getString(R.string.dash_container_for_pickup)
                } else if (tripType == TripType.DDU_SC && task.orderLines.isNotEmpty()) {
                    task.orderLines.size.toString()
                } else {
                    getContainerCountTextForNonPickupTrips(task)
                }
            binding.numberOfContainersForStopView.setValueText(containersCount)
        }

        private fun getButtonTextForNonPickupFlow(deliveryStatus: TaskStatusType?): Int {
            return if (TaskStatusType.ARRIVED_AT_DROPOFF == deliveryStatus) {
                R.string.resume
            } else {
                R.string.at_destination
            }
        }

        private fun getButtonTextForPickupFlow(deliveryStatus: TaskStatusType?): Int {
            return if (deliveryStatus in listOf(TaskStatusType.LOADING, TaskStatusType.ARRIVED_AT_PICKUP)) {
                R.string.resume
            } else {
                R.string.at_destination
            }
        }

        /**
         * Counts only lines whose status is DELIVERED; with no order lines the count is 0.
         */
        private fun getDeliveredContainerCount(task: SortationTask) = task.orderLines.count {
            it.lineStatus == OrderLineStatus.DELIVERED
        }

        /**
         * Before delivery starts (COURIER_REQUESTED or SCHEDULED), only the total is shown. Any
         * other status, including null from getByValue, shows delivered against total: for
         * example, 1 DELIVERED line out of 4 fills scanned_container_count with 1 and 4.
         */
        private fun getContainerCountTextForNonPickupTrips(task: SortationTask): String {
            val deliveryStatus = TaskStatusType.getByValue(task.deliveryStatus)
            return when (deliveryStatus) {
                TaskStatusType.COURIER_REQUESTED, TaskStatusType.SCHEDULED -> {
                    task.orderLines.size.toString()
                }
                else -> {
                    getString(
                        R.string.scanned_container_count,
                        getDeliveredContainerCount(task), task.orderLines.size
                    )
                }
            }
        }

        /**
         * A review stop always gets the skip title, ignoring status. Otherwise DDU_SC trips resume
         * from LOADING or ARRIVED_AT_PICKUP, and other trips resume only from ARRIVED_AT_DROPOFF.
         * Every other status, including an unmapped one, gets at_destination.
         */
        private fun setAtDestinationButtonText(isReviewStop: Boolean, task: SortationTask, tripType: TripType) {
            val buttonText = if (isReviewStop) {
                R.string.skip_stop
            } else {
                val deliveryStatus = TaskStatusType.getByValue(task.deliveryStatus)
                if (TripType.DDU_SC == tripType) {
                    getButtonTextForPickupFlow(deliveryStatus)
                } else {
                    getButtonTextForNonPickupFlow(deliveryStatus)
                }
            }
            binding.btnAtDestination.setButtonTitle(buttonText)
        }
    }
}
