package com.miroro.sparkdriver.data.model.availability

import java.io.Serializable

/**
 * What the day-update screen is opened with: the day's schedule and the chosen time range.
 */
data class AvailabilityDayUpdateBundle(
    val dayOfWeekSchedule: DayOfWeekSchedule,
    val scheduleTimeRange: ScheduleTimeRange
) : Serializable {
    /** Whether the day is marked not available. */
    val isNotAvailable: Boolean
        get() = dayOfWeekSchedule.isNotAvailable()
}
