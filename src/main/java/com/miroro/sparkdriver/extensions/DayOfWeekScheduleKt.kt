package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.DayOfWeekAvailability
import com.miroro.sparkdriver.data.model.availability.DayOfWeekSchedule

/**
 * The day's time slots marked available, as a new list the caller may sort.
 */
fun DayOfWeekSchedule.availableTimes(): MutableList<AvailabilityTime> =
    availabilityTimes.filter { it.isAvailable() }.toMutableList()

fun DayOfWeekSchedule.isAvailable(): Boolean = status == DayOfWeekAvailability.AVAILABLE
