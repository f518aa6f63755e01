/*
 * Rejection payload for a trip stop; activityId and taskId default to null, so callers may omit
 * them.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.trip

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong

data class RejectRequest (
    val tripId: String,
    val stopId: String,
    val activityId:String? = null,
    val taskId:String? = null,
    val driverLocation: LatLong,
    val activityActionTime:Long,
    val reasonCode: String
)
