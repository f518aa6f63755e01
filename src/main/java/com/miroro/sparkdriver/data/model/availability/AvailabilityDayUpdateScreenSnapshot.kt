/*
 * Holds a day-editing screen's title, whether all weekdays share one setup, its schedule context,
 * and the initial and current slot lists.
 */
package com.miroro.sparkdriver.data.model.availability

import com.miroro.sparkdriver.extensions.isNotAvailable

import java.io.Serializable

class AvailabilityDayUpdateScreenSnapshot(
    val titleResId: Int,
    val isSameConfigAllWeekdays: Boolean,
    val initialAvailabilityTimeList: List<AvailabilityTime> = arrayListOf(),
    val currentAvailabilityTimeList: List<AvailabilityTime> = arrayListOf(),
    val scheduleTimeRange: ScheduleTimeRange,
    val dayOfWeekSchedule: DayOfWeekSchedule
) : Serializable {

    /**
     * True when every current slot reports isNotAvailable; an empty current list also returns
     * true.
     */
    fun isNotAvailable() = currentAvailabilityTimeList.all { it.isNotAvailable() }
}
