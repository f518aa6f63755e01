/*
 * Feeds the availability RecyclerView a mixed list: one AvailabilityTimeItemList per time,
 * followed by a single AddCustomTimeItemList. View type 0 builds an AvailabilityTimeViewHolder
 * wired to userSelectionObservable, and any other type builds an AddCustomButtonViewHolder wired
 * to addCustomTimeSlotSubject, so taps in the rows reach subscribers of these two subjects. swap
 * fills the list and must run before addNewCustomTime, which relies on the trailing add item being
 * present.
 */
package com.miroro.sparkdriver.features.availability.ui

import io.reactivex.subjects.PublishSubject
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange
import com.miroro.sparkdriver.databinding.ItemAvailabilityAddCustomTimeBinding
import com.miroro.sparkdriver.databinding.ItemAvailabilityTimeBinding

import io.reactivex.subjects.Subject

class AvailabilityTimeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives custom times tapped in a row; a PublishSubject delivers only to subscribers already
     * attached when it emits.
     */
    val userSelectionObservable: Subject<AvailabilityTime> = PublishSubject.create<AvailabilityTime>()
    val addCustomTimeSlotSubject: Subject<AvailabilityTime> = PublishSubject.create<AvailabilityTime>()

    /**
     * Holds both item kinds, hence Any; the add item is kept in the last slot.
     */
    private val availabilityList = mutableListOf<Any>()

    /**
     * For example, two times give three items: both time rows, then the add item at index 2.
     */
    private fun prepareListItems(
        availabilityTimes: List<AvailabilityTime>,
        scheduleTimeRange: ScheduleTimeRange
    ): List<Any> {
        val itemList = mutableListOf<Any>()
        availabilityTimes.forEach { itemList.add(AvailabilityTimeItemList(it)) }
        itemList.add(AddCustomTimeItemList(scheduleTimeRange))
        return itemList
    }

    /**
     * With [A, B, Add] the size is 3, so the index is 2; the new row lands at 2, Add shifts to 3,
     * and only that insertion is animated.
     */
    fun addNewCustomTime(newCustomTimeAvailability: AvailabilityTime) {
        // Insert before the trailing "add custom time" item
        val index = availabilityList.size - 1
        val item = AvailabilityTimeItemList(newCustomTimeAvailability)
        availabilityList.add(index, item)
        notifyItemInserted(index)
    }

    override fun getItemCount(): Int {
        return availabilityList.size
    }

    /**
     * The values 0 and 1 must match the checks in onCreateViewHolder and onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = availabilityList[position]
        return when (item) {
            is AvailabilityTimeItemList -> 0
            is AddCustomTimeItemList -> 1
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the type the holder was created for, so the casts below agree with the
        // item kind at this position.
        if (holder.itemViewType == 0) {
            val item = availabilityList[position] as AvailabilityTimeItemList
            (holder as AvailabilityTimeViewHolder).bind(item.availabilityTime)
        } else {
            val item = availabilityList[position] as AddCustomTimeItemList
            (holder as AddCustomButtonViewHolder).bind(item.availabilityTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == 0) {
            val itemView = ItemAvailabilityTimeBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            viewHolder = AvailabilityTimeViewHolder(itemView.root, userSelectionObservable)
        } else {
            val itemView = ItemAvailabilityAddCustomTimeBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            viewHolder = AddCustomButtonViewHolder(itemView.root, addCustomTimeSlotSubject)
        }

        return viewHolder
    }

    /**
     * Rebuilds the content from scratch, so rows added through addNewCustomTime are dropped.
     */
    fun swap(availabilityTimes: List<AvailabilityTime>, scheduleTimeRange: ScheduleTimeRange) {
        val itemList = prepareListItems(availabilityTimes, scheduleTimeRange)
        availabilityList.clear()
        availabilityList.addAll(itemList)
    }

    /**
     * position must refer to a time row, not the trailing add item, or the cast throws
     * ClassCastException.
     */
    fun updateCustomTime(position: Int, newAvailabilityTime: AvailabilityTime) {
        val item = availabilityList[position] as AvailabilityTimeItemList
        item.availabilityTime = newAvailabilityTime
        notifyItemChanged(position)
    }
}
