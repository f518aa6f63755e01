/*
 * Holds a schedule range for the list's last item and builds from it a CUSTOM AvailabilityTime
 * covering that whole range, which the add button emits.
 */
package com.miroro.sparkdriver.features.availability.ui

import com.miroro.sparkdriver.data.model.availability.AvailabilityTime
import com.miroro.sparkdriver.data.model.availability.AvailabilityTimeType
import com.miroro.sparkdriver.data.model.availability.ScheduleTimeRange

data class AddCustomTimeItemList(val scheduleTimeRange: ScheduleTimeRange) {
    val availabilityTime = AvailabilityTime(
            AvailabilityTimeType.CUSTOM,
            scheduleTimeRange.startTime,
            scheduleTimeRange.endTime
        )
}
