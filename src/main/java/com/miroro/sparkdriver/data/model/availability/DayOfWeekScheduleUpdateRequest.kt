package com.miroro.sparkdriver.data.model.availability

/**
 * The body of a weekly schedule save: whose schedule, for which delivery area, and the days.
 */
data class DayOfWeekScheduleUpdateRequest(
    val driverUserId: String,
    val deliveryArea: DeliveryArea,
    val dayOfWeekScheduleList: List<DayOfWeekSchedule>
)
