package com.miroro.sparkdriver.data.model.availability

import java.io.Serializable

/**
 * The availability screen's state, kept across recreation.
 */
data class AvailabilityPresenterSnapshot(
    val dayOfWeekScheduleList: List<DayOfWeekSchedule>?,
    val duration: Duration?,
    val deliveryArea: DeliveryArea?,
    val scheduleTimeRange: ScheduleTimeRange?
) : Serializable
