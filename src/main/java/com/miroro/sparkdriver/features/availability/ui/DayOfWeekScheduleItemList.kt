/*
 * Builds one FlexibleAdapter row for a single weekday's schedule. The row shows the day's title
 * and a status text summarising its availability, and can send a click event through an RxJava
 * Observer. bindViewHolder passes the current schedule, observer and clickable flag to
 * ViewHolder.bind, which sets the title, then the status, then the click handler. equals and
 * hashCode compare only dayOfWeek, so the adapter treats two items for the same weekday as the
 * same item even when their times differ.
 */
package com.miroro.sparkdriver.features.availability.ui

import io.reactivex.Observer
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.AvailabilityTimeType
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule
import com.miroro.sparkdriver.databinding.ItemWeekScheduleBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.formatTime
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.getTitleResId
import com.miroro.sparkdriver.extensions.isAvailable
import com.miroro.sparkdriver.extensions.isNotAvailable
import com.miroro.sparkdriver.extensions.isNotSet
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * dayOfWeekSchedule is a var and is read again on every bind, so replacing it and rebinding
 * refreshes the row.
 */
class DayOfWeekScheduleItemList(
    var dayOfWeekSchedule: DayOfWeekSchedule,
    private val scheduleObserver: Observer<ObjectAndPosition<DayOfWeekSchedule>>,
    private val isClickable: Boolean
) : AbstractFlexibleItem<DayOfWeekScheduleItemList.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_week_schedule

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ): ViewHolder = ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) = holder.bind(dayOfWeekSchedule, scheduleObserver, isClickable)

    /**
     * Only the weekday decides equality. Anything that is not this item type gives a null day,
     * which does not match this item's day.
     */
    override fun equals(other: Any?): Boolean {
        val otherDayOfWeek = (other as? DayOfWeekScheduleItemList)?.dayOfWeekSchedule?.dayOfWeek
        return otherDayOfWeek == dayOfWeekSchedule.dayOfWeek
    }

    /**
     * Matches equals: items that are equal share the weekday and so share the hash.
     */
    override fun hashCode(): Int {
        return dayOfWeekSchedule.dayOfWeek.hashCode()
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(
            containerView, adapter
        ) {

        private val binding = ItemWeekScheduleBinding.bind(containerView)

        fun bind(
            dayOfWeekSchedule: DayOfWeekSchedule,
            scheduleObserver: Observer<ObjectAndPosition<DayOfWeekSchedule>>,
            isClickable: Boolean
        ) {
            binding.title.text =
                getString(dayOfWeekSchedule.dayOfWeek.getTitleResId())

            setupStatus(dayOfWeekSchedule)
            setupClick(dayOfWeekSchedule, scheduleObserver, isClickable)
        }

        /**
         * The checks run in order. A day marked not available shows that text even if it also
         * counts as not set, and only the remaining days are summarised from their times.
         */
        private fun setupStatus(dayOfWeekSchedule: DayOfWeekSchedule) {
            binding.status.text =
                when {
                    dayOfWeekSchedule.isNotAvailable() -> getString(R.string.availability_time_type_not_available)
                    dayOfWeekSchedule.isNotSet() -> getString(R.string.availability_not_set)
                    else -> getDayInfoForAvailableStatus(dayOfWeekSchedule)
                }
        }


        /**
         * Only available entries count. For example, a day with two available times shows the
         * multiple-shifts text, one shows that time's own text, and none falls back to not set.
         */
        private fun getDayInfoForAvailableStatus(dayOfWeekSchedule: DayOfWeekSchedule): String {
            val availableShifts = dayOfWeekSchedule.availabilityTimes.filter { it.isAvailable() }
            return when (availableShifts.size) {
                0 -> getString(R.string.availability_not_set)
                1 -> getAvailabilityTimeSimpleText(availableShifts.first())
                else -> getString(R.string.availability_multiple_shifts)
            }
        }

        /**
         * Returns the title of the availability time type;
         * for CUSTOM it is formatted with the start and end times.
         */
        private fun getAvailabilityTimeSimpleText(availabilityTime: AvailabilityTime): String {
            // CUSTOM times fill the title's format arguments with the formatted start and end, and
            // other types use the plain title.
            return if (availabilityTime.type == AvailabilityTimeType.CUSTOM) {
                getString(
                    availabilityTime.type.getTitleResId(),
                    availabilityTime.startTime.formatTime(),
                    availabilityTime.endTime.formatTime()
                )
            } else {
                getString(availabilityTime.type.getTitleResId())
            }
        }

        private fun setupClick(
            dayOfWeekSchedule: DayOfWeekSchedule,
            scheduleObserver: Observer<ObjectAndPosition<DayOfWeekSchedule>>,
            isClickable: Boolean
        ) {
            // When the row is not clickable, no listener is attached here.
            if (isClickable) {
                binding.weekScheduleClickableArea.clickWithDebounce {
                    // The schedule is the one captured at bind time. flexibleAdapterPosition is
                    // read when the click happens, so it gives the row's position at that moment
                    // rather than at bind.
                    scheduleObserver.onNext(
                        ObjectAndPosition(
                            dayOfWeekSchedule,
                            flexibleAdapterPosition
                        )
                    )
                }
            }
        }
    }
}
