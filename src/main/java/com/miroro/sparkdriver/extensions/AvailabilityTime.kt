/*
 * Queries and formats AvailabilityTime slots: overlap tests, status checks, type checks and a
 * "start - end" label.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.AvailabilityTimeType
import com.miroro.sparkdriver.data.model.availability.DayOfWeekAvailability

/**
 * The comparisons are strict, so slots that only touch do not overlap. For example, 09:00–10:00
 * and 10:00–11:00 give false because 10:00 is not before 10:00.
 */
fun AvailabilityTime.isOverlapping(other: AvailabilityTime): Boolean =
    startTime.isBefore(other.endTime) && other.startTime.isBefore(endTime)

fun Collection<AvailabilityTime>.anyAvailable(): Boolean =
    any { it.isAvailable() }

fun AvailabilityTime.getTimeRange(): String {
    return startTime.formatTime() + " - " + endTime.formatTime()
}

fun Collection<AvailabilityTime>.filterChecked(): List<AvailabilityTime> {
    return filter { it.isCheckBoxChecked() }
}

fun AvailabilityTime.isAvailable(): Boolean {
    return status == DayOfWeekAvailability.AVAILABLE
}

fun AvailabilityTime.isNotAvailable(): Boolean {
    return status == DayOfWeekAvailability.NOT_AVAILABLE
}

fun AvailabilityTime.isCustom(): Boolean {
    return AvailabilityTimeType.CUSTOM == type
}
