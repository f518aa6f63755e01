package com.miroro.sparkdriver.data.model.availability

import java.io.Serializable

/**
 * A driver's availability for the week, as the availability service answers it: one schedule a
 * day, the weekly workload set, the delivery area, and the hours within which slots may be set.
 * Kept as JSON by LocalAvailabilityData.
 */
data class WeeklySchedule(
    var dayOfWeekScheduleList: List<DayOfWeekSchedule>,
    val duration: Duration? = null,
    var deliveryArea: DeliveryArea? = null,
    val scheduleTimeRange: ScheduleTimeRange? = null
) : Serializable
