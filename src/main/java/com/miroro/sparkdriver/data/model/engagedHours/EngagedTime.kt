/*
 * Groups a quarter's date range, segmentation and weekly average minutes with its list of periods,
 * which Gson fills from the JSON key engagedTimeBreakdown.
 */
package com.miroro.sparkdriver.data.model.engagedHours

import com.google.gson.annotations.SerializedName

import java.util.Date

data class EngagedTime(
    val quarterStartDate: Date,
    val quarterEndDate: Date,
    val segmentation: String,
    val weeklyAvgEngagedTimeInMinutes: Float,
    @SerializedName("engagedTimeBreakdown")
    val engagedHourList: List<EngagedHours>
)
