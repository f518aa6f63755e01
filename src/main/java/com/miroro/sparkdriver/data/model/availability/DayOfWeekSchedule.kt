package com.miroro.sparkdriver.data.model.availability

import java.io.Serializable

/**
 * A driver's availability on one day of the week: the day's status and its time slots.
 */
data class DayOfWeekSchedule(
    val dayOfWeek: DayOfWeek,
    val status: DayOfWeekAvailability = DayOfWeekAvailability.NOT_SET,
    val availabilityTimes: List<AvailabilityTime> = emptyList()
) : Serializable {

    fun isNotAvailable() = status == DayOfWeekAvailability.NOT_AVAILABLE

    fun isNotSet() = status == DayOfWeekAvailability.NOT_SET
}
