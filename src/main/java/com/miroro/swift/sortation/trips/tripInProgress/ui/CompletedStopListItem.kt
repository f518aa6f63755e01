/*
 * Renders one finished stop of a sortation trip as a sectionable item under a ListHeader for a
 * FlexibleAdapter. The adapter asks the item for its layout and builds a ViewHolder from the
 * inflated view through createViewHolder. bindViewHolder then passes the item's task and trip type
 * to ViewHolder.bind. Binding sets the stop number, picks a skipped or completed look, and fills
 * the address, all through the view binding created once per holder.
 */
package com.miroro.swift.sortation.trips.tripInProgress.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.databinding.SortationCompletedStopLayoutBinding
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.ui.ListHeader
import com.miroro.swift.sortation.model.SortationTask
import com.miroro.swift.sortation.model.TripType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class CompletedStopListItem(
    private val task: SortationTask,
    private val tripType: TripType,
    listHeader: ListHeader
) : AbstractSectionableItem<CompletedStopListItem.ViewHolder, ListHeader>(listHeader) {

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {
        private val binding = SortationCompletedStopLayoutBinding.bind(containerView)

        /**
         * Both branches of the skipped check set text and colour on the same two views. A recycled
         * holder that last showed a skipped stop in red is therefore repainted green for a
         * completed one, and the reverse.
         */
        fun bind(task: SortationTask, tripType: TripType) {
            binding.stopNumberView.text = getString(R.string.stop_number_view, task.dropNumber)

            if (checkIfDDUSCTripAndSkipped(tripType, task)) {
                setViewForDDUSkipped()
            } else {
                setViewForNotDDUSkipped(task)
            }
            setStopAddress(tripType, task)
        }

        /**
         * True only for a DDU_SC trip whose deliveryStatus maps to REJECTED. Any other trip type
         * or status, including one that getByValue cannot map, takes the completed look.
         */
        private fun checkIfDDUSCTripAndSkipped(tripType: TripType, task: SortationTask) =
            TripType.DDU_SC == tripType && TaskStatusType.REJECTED == TaskStatusType.getByValue(task.deliveryStatus)

        private fun setViewForDDUSkipped() {
            binding.apply {
                injectionWindowInfoView.text = getString(R.string.skipped)
                containerCountView.text = getString(R.string.dash_container_for_pickup)
                containerCountView.setTextColor(getColor(R.color.sw_red))
                injectionWindowInfoView.setTextColor(getColor(R.color.sw_red))
            }
        }

        /**
         * DDU_SC trips show the pickup location's sort address; every other trip type shows the
         * text from the customer's address().
         */
        private fun setStopAddress(tripType: TripType, task: SortationTask) {
            binding.stopAddressView.text =
                if (tripType == TripType.DDU_SC) task.pickupLocation.sortAddress() else task.customerInfo.address()
        }

        private fun setViewForNotDDUSkipped(task: SortationTask) {
            binding.apply {
                // This reads the task passed to bind, which is the task of the item being
                // shown.
                injectionWindowInfoView.text = task.dispatchedDateTime
                containerCountView.text = task.orderLines.size.toString()
                containerCountView.setTextColor(getColor(R.color.sw_green_100))
                injectionWindowInfoView.setTextColor(getColor(R.color.sw_green_100))
            }
        }
    }

    /**
     * Equality and hash depend only on the task, so two items built from equal tasks count as the
     * same item to the adapter even when their trip type or header differs.
     */
    override fun equals(other: Any?) = other is CompletedStopListItem && other.task == this.task
    override fun hashCode(): Int = task.hashCode()
    override fun getLayoutRes(): Int {
        return R.layout.sortation_completed_stop_layout
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bind(task, tripType)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }
}
