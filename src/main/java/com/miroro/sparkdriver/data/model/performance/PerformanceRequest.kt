/*
 * Request body holding a single driver id.
 */
package com.miroro.sparkdriver.data.model.performance

data class PerformanceRequest(
    val driverId: String
)
