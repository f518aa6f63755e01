/*
 * Renders one sortation trip as a row in a sectioned FlexibleAdapter list, showing the pickup
 * address and time, door and stop counts, completed and rejected stop tallies, and a trip button.
 * The item holds the trip and two RxJava observers. bindViewHolder passes them to ViewHolder.bind,
 * which fills each view from the trip and wires debounced clicks that emit the trip to the
 * start-trip or more-info observer. Equality and hashing use only the trip, so two items with
 * equal trips count as the same row.
 */
package com.miroro.swift.sortation.home.ui

import android.content.Context
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.databinding.SortationHomeTripItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.Observer

class SortationTripListItem(
    val trip: SortationTrip,
    listHeader: ListHeader,
    private val startTripObserver: Observer<SortationTrip>,
    private val moreInfoClickObserver: Observer<SortationTrip>,
) : AbstractSectionableItem<SortationTripListItem.ViewHolder, ListHeader>(listHeader) {

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>,
    ) : FlexibleViewHolder(containerView, adapter) {

        /**
         * Bound once per holder, then reused for every trip this recycled view displays.
         */
        private val binding: SortationHomeTripItemBinding = SortationHomeTripItemBinding.bind(containerView)

        private fun canShowDoorNum(trip: SortationTrip): Boolean {
            // True only when the trip is in progress and DateUtils.isCurrentTimeBefore, given
            // displayShiftStart and 120, returns false.
            val isCurryTripCompleted = trip.isTripInProgress && !DateUtils.isCurrentTimeBefore(
                trip.displayShiftStart,
                120
            )
            return isCurryTripCompleted
        }

        /**
         * DDU_SC trips take the address from their tasks; other trip types always use the trip's
         * own pickup location. If a DDU_SC trip has no tasks, the result is null and the address
         * view gets null text.
         */
        private fun getAddressToShowOnTripsCard(trip: SortationTrip): String? {
            if (trip.type == TripType.DDU_SC) {
                // These two searches split the tasks on inProgressBeforeDispatched: the first task
                // still before dispatch, and the first task past it.
                val pickupTaskInProgress = trip.deliveryTasks.firstOrNull { it.inProgressBeforeDispatched() }
                val dropoffTaskInProgress = trip.deliveryTasks.firstOrNull { !it.inProgressBeforeDispatched() }

                // Falls back to the drop-off address when no pickup address is available
                return pickupTaskInProgress?.pickupLocation?.sortAddress()
                    ?: dropoffTaskInProgress?.dropOffLocation?.sortAddress()
            } else {
                return trip.pickupLocation.sortAddress()
            }
        }

        /**
         * Counts a pickup as done once the status maps to DISPATCHED or any later listed state;
         * REJECTED, and any value not in the list, give false.
         */
        private fun isSortationPickUpDone(task: SortationTask): Boolean {
            return listOf(
                TaskStatusType.DISPATCHED,
                TaskStatusType.ENROUTE_TO_DROPOFF,
                TaskStatusType.ARRIVED_AT_DROPOFF,
                TaskStatusType.DELIVERED,
            ).contains(TaskStatusType.getByValue(task.deliveryStatus))
        }

        /**
         * For DDU_SC trips a stop counts once its pickup is done; other trip types need DELIVERED.
         */
        private fun isStopComplete(tripType: TripType, task: SortationTask): Boolean {
            return if (tripType == TripType.DDU_SC) {
                isSortationPickUpDone(task)
            } else {
                isStopCompleted(task)
            }
        }

        private fun isStopCompleted(task: SortationTask): Boolean =
            TaskStatusType.getByValue(task.deliveryStatus) == TaskStatusType.DELIVERED

        private fun pickupTime(sortationTrip: SortationTrip, context: Context): String {
            val pickupTaskInProgress = sortationTrip.deliveryTasks.firstOrNull { it.inProgressBeforeDispatched() }

            // A null in-progress task makes this false. On a DDU_SC trip, a task with dropNumber
            // "2" shows "pickup in progress" and no such task shows "dropoff in progress", but
            // dropNumber "1" falls through to the formatted start time.
            val isNonFirstDropOffTrip = pickupTaskInProgress?.dropNumber == "1"
            if (sortationTrip.type == TripType.DDU_SC && !isNonFirstDropOffTrip) {
                return if (pickupTaskInProgress != null) {
                    context.getString(R.string.pickup_in_progress)
                } else {
                    context.getString(R.string.dropoff_in_progress)
                }
            } else {
                return context.getString(R.string.pickup_at, DateUtils.getHourMinutesZeroAndSpace(sortationTrip.displayShiftStart))
            }
        }

        /**
         * No listed completed status is REJECTED, so each task adds to at most one counter. On a
         * non-DDU_SC trip with tasks DELIVERED, REJECTED and ENROUTE_TO_DROPOFF, this shows 1
         * completed and 1 errored.
         */
        private fun setCompleteAndErrorInfo(trip: SortationTrip) {
            var stopsCompleted = 0
            var stopsErrored = 0
            for (task in trip.deliveryTasks) {
                if (isStopComplete(trip.type, task)) {
                    ++stopsCompleted
                }

                if (TaskStatusType.getByValue(task.deliveryStatus) == TaskStatusType.REJECTED) {
                    ++stopsErrored
                }
            }

            // Visibility is set on every call because bind hides these views on the other branch,
            // and a recycled holder may still be hidden.
            binding.stopsDoneInfoView.text = getString(R.string.completed_stops_info, stopsCompleted)
            binding.stopsDoneInfoView.visible()

            binding.incompleteStopsInfoView.text = getString(R.string.error_stops_info, stopsErrored)
            binding.incompleteStopsInfoView.visible()
        }

        private fun setDoorNoAndStopInfo(trip: SortationTrip) {
            binding.doorNumberAndStopsInfoView.visible()

            // DDU_SC and cross-dock trips show only the stop count. Other trips show the door once
            // canShowDoorNum allows it; otherwise the view is hidden.
            if (trip.isDDUSCOrXDDDUTrip) {
                binding.doorNumberAndStopsInfoView.text =
                    getPlural(R.plurals.stop_count_info, trip.totalDeliveryTasks, trip.totalDeliveryTasks)
            } else if (canShowDoorNum(trip)) {
                // totalDeliveryTasks picks the plural form. The format arguments are the loading
                // dock number, then the stop count.
                binding.doorNumberAndStopsInfoView.text = getPlural(
                    R.plurals.stop_and_door_info,
                    trip.totalDeliveryTasks,
                    trip.pickupLocation.loadingDockNumber, trip.totalDeliveryTasks
                )
            } else {
                binding.doorNumberAndStopsInfoView.invisible()
            }
        }

        private fun setPickupAddressAndTime(sortationTrip: SortationTrip) {
            binding.pickUpAddressInfoView.text = getAddressToShowOnTripsCard(sortationTrip)

            binding.pickUpDateTimeInfoView.setLabelText(DateUtils.formatDateWithMonthAsLetter(sortationTrip.displayShiftStart))
            // Uses the view's own context to resolve the string resources.
            binding.pickUpDateTimeInfoView.setValueText(pickupTime(sortationTrip, binding.pickUpDateTimeInfoView.context))
        }

        private fun setTripButtonView(trip: SortationTrip, startTripObserver: Observer<SortationTrip>) {
            // checkState sets the button's look from the trip before the click handler is
            // replaced.
            binding.sortationTripButtonView.checkState(trip)

            binding.sortationTripButtonView.clickWithDebounce {
                startTripObserver.onNext(trip)
            }
        }

        /**
         * Sets every view on each call, so a recycled holder keeps nothing from the trip it showed
         * before.
         */
        fun bind(trip: SortationTrip, startTripObserver: Observer<SortationTrip>, moreInfoClickObserver: Observer<SortationTrip>) {
            setPickupAddressAndTime(trip)
            setDoorNoAndStopInfo(trip)
            // This flag, not isTripInProgress, decides whether the completed and errored counts
            // appear.
            if (trip.isTripInProgressForTripBtnText) {
                setCompleteAndErrorInfo(trip)
            } else {
                binding.stopsDoneInfoView.invisible()
                binding.incompleteStopsInfoView.invisible()
            }
            setTripButtonView(trip, startTripObserver)

            binding.moreInfoView.clickWithDebounce {
                moreInfoClickObserver.onNext(trip)
            }
        }
    }

    override fun getLayoutRes() = R.layout.sortation_home_trip_item

    /**
     * Position and payloads are ignored, so every bind, partial updates included, fully redraws
     * the row.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>?>?, holder: ViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.bind(trip, startTripObserver, moreInfoClickObserver)
    }

    /**
     * Casts the nullable adapter to a non-null type for FlexibleViewHolder, so a null adapter
     * throws here.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder = ViewHolder(view, adapter as FlexibleAdapter<*>)

    /**
     * Any non-SortationTripListItem, null included, yields false, because trip is non-null.
     */
    override fun equals(other: Any?): Boolean = ((other as? SortationTripListItem)?.trip) == trip

    /**
     * Hashes the trip alone, matching equals.
     */
    override fun hashCode(): Int {
        return trip.hashCode()
    }
}
