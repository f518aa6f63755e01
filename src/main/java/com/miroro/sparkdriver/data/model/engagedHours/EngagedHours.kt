/*
 * Holds one period's start and end dates, engaged minutes and sequence number.
 */
package com.miroro.sparkdriver.data.model.engagedHours

import java.util.Date

data class EngagedHours(
    val startDate: Date,
    val endDate: Date,
    val engagedTimeInMinutes: Float,
    val sequence: Int
)
