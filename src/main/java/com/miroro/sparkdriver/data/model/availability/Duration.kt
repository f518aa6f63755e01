package com.miroro.sparkdriver.data.model.availability

import java.io.Serializable

/**
 * The workload of a weekly schedule, in hours and minutes.
 */
data class Duration(
    val hours: Int = 0,
    val minutes: Int = 0
) : Serializable
