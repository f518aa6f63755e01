package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import java.io.Serializable

/**
 * When a stop is due: the time shown to the driver, in epoch milliseconds (0 when none). Updated
 * in place when a later ETA arrives (StopRepository.updateStopsBasedOnLatestETA).
 */
data class StopSchedule(
    var displayTimeStamp: Long = 0L
) : Serializable
