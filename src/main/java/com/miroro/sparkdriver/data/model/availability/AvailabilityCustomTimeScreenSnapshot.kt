/*
 * Tracks one time slot's start and end as first shown alongside editable current values, plus the
 * schedule range that applies to them.
 */
package com.miroro.sparkdriver.data.model.availability

import java.io.Serializable

import org.joda.time.LocalTime

/**
 * Data class to track Availability update ui screen element's change.
 */

data class AvailabilityCustomTimeScreenSnapshot(
    val availabilityTime: AvailabilityTime,
    val scheduleTimeRange: ScheduleTimeRange
) : Serializable {

    /**
     * All four times are seeded from availabilityTime at construction; as body properties they are
     * left out of the data class's equals, hashCode and copy.
     */
    var currentStartTime: LocalTime = availabilityTime.startTime
    var currentEndTime: LocalTime = availabilityTime.endTime
    var initialStartTime: LocalTime = availabilityTime.startTime
    var initialEndTime: LocalTime = availabilityTime.endTime
}
