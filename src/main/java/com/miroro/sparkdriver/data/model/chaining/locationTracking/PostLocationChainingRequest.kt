/*
 * Immutable location payload made of a PointOfInterest, a TrackingType, a timestamp and a driver
 * id.
 */
package com.miroro.sparkdriver.data.model.chaining.locationTracking

import com.miroro.sparkdriver.data.model.TrackingType
import com.miroro.sparkdriver.data.model.trip.PointOfInterest

/**
 * driverType must be passed, though it may be null, while trip and stop default to null and may be
 * omitted.
 */
data class PostLocationChainingRequest(
    val location: PointOfInterest,
    val type: TrackingType,
    val timestamp: Long,
    val driverId: String,
    val driverType: String?,
    val trip: TripInfoChaining? = null,
    val stop: TripStop? = null
)
