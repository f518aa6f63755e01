package com.miroro.sparkdriver.data.model.availability

import org.joda.time.LocalTime
import java.io.Serializable

/**
 * The hours of the day within which a driver may set availability.
 */
data class ScheduleTimeRange(
    val startTime: LocalTime,
    val endTime: LocalTime
) : Serializable
