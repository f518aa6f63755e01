package com.miroro.sparkdriver.data.model

import com.miroro.sparkdriver.data.model.trip.PointOfInterest

/**
 * Body of the location webhook: where the driver is, when, and the trip it belongs to (none when
 * trackingType is TRACKING).
 */
data class PostLocationRequest(
    val poi: PointOfInterest,
    val tripInfo: TripInfo? = null,
    val trackingType: TrackingType,
    val time: Long,
    val driverId: String,
    val driverType: String
)
