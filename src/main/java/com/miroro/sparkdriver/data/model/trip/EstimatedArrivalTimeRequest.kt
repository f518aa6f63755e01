/*
 * Bundles a trip id, an action, trip start and end times, the current time at the driver's
 * location and three points into one request.
 */
package com.miroro.sparkdriver.data.model.trip

data class EstimatedArrivalTimeRequest(
    val action: String,
    val tripId: String,
    val tripStartDateTime: Long,
    val tripEndDateTime: Long,
    val currentTimeAtLocation: Long,
    val driverLocation: PointOfInterest,
    val deliveryStartPoint: PointOfInterest,
    val deliveryEndPoint: PointOfInterest,
    val deliveryTaskId: String? = null
)
