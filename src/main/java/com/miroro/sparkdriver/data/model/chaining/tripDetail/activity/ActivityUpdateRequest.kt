/*
 * Carries an activity update with trip, stop and activity ids and the driver location; type and
 * status are plain strings.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.activity

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong

data class ActivityUpdateRequest(
    val tripId: String,
    val stopId: String,
    val activityId: String,
    val activityType: String,
    val activityStatus: String,
    val activityActionTime: Long,
    val driverLocation: LatLong
)
