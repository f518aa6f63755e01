/*
 * Pairs a driver ID with an aggregation name, both as plain strings.
 */
package com.miroro.sparkdriver.data.model.engagedHours

data class EngagedTimeRequest(
    val driverId: String,
    val aggregation: String
)
