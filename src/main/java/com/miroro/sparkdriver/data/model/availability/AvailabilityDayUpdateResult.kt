package com.miroro.sparkdriver.data.model.availability

import java.io.Serializable

/**
 * Data class to store the list of slot change for whole week
 */
data class AvailabilityDayUpdateResult(
    val dayOfWeekScheduleList: List<DayOfWeekSchedule>,
    val duration: Duration
) : Serializable
