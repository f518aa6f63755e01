/*
 * Renders one sortation task as a stop row that contains a nested list of its order lines, and
 * lets the item be written to a Parcel. During binding, the view holder builds a new
 * FlexibleAdapter of DeliveryOrderLineListItem from the task's order lines. It passes showLocation
 * down so the stop's headers and the nested rows hide the same columns. writeToParcel and
 * CREATOR.createFromParcel share one field order: the task as a Serializable, then showLocation as
 * an int.
 */
package com.miroro.swift.sortation.trips.scanDeliver.ui

import android.os.Parcel
import android.os.Parcelable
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

class DeliveryTaskItem(
    val task: SortationTask,
    private val showLocation: Boolean = true
) : AbstractFlexibleItem<DeliveryTaskItem.ViewHolder>(), Parcelable {

    override fun getLayoutRes(): Int = R.layout.scan_load_stop_list_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Identity rests on the task alone. showLocation plays no part in equals or hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DeliveryTaskItem) {
            other.task == task
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return task.hashCode()
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(task, showLocation)
    }

    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel. The boolean is stored as 1 or 0 because Parcel gets
     * it through writeInt here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(task)
        parcel.writeInt(if (showLocation) 1 else 0)
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {
        private val binding = ScanLoadStopListItemBinding.bind(containerView)

        /**
         * Each bind replaces the nested list's adapter with a fresh one, so a recycled row shows
         * only the order lines of the task bound last.
         */
        private fun prepareContainerListItems(orderLineList: List<OrderLine>, showLocation: Boolean) {
            val containerListItems = orderLineList.map { container ->
                DeliveryOrderLineListItem(container, showLocation)
            }
            binding.containerListView.adapter = FlexibleAdapter(containerListItems)
        }

        fun bind(task: SortationTask, showLocation: Boolean) {
            prepareContainerListItems(task.orderLines, showLocation)
            binding.stopNumberView.text = getString(R.string.stop_number_heading, (task.dropNumber))
            binding.stopLocationView.text = task.dropOffLocation.sortAddress()

            // These header changes mirror what DeliveryOrderLineListItem does to its rows when
            // showLocation is false, so the column headers line up with the row contents.
            if (!showLocation) {
                binding.locationHeaderView.gone()
                binding.containerHeaderView1.gone()
                binding.containerHeaderView2.visible()
            }

            // For example, a task with 5 order lines, 2 of them DELIVERED, marks the stop number
            // as selected and formats the count text with 2 and 5. An empty list gives 0 of 0 and
            // leaves the stop number unselected.
            val deliveredContainerCount =
                task.orderLines.count { it.lineStatus == OrderLineStatus.DELIVERED }
            binding.stopNumberView.isSelected = deliveredContainerCount > 0
            binding.scannedContainerNumberView.text =
                getString(R.string.scanned_container_count, deliveredContainerCount, task.orderLines.size)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTaskItem> {
        override fun createFromParcel(parcel: Parcel): DeliveryTaskItem {
            // Reads the fields back in writeToParcel's order. Any nonzero int becomes true, and
            // the cast assumes the first value is a SortationTask.
            return DeliveryTaskItem(
                parcel.readSerializable() as SortationTask,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeliveryTaskItem?> {
            return arrayOfNulls(size)
        }
    }
}
