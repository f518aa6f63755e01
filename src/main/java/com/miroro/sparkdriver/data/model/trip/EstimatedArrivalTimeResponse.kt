/*
 * Holds a transit status plus optional time, distance and geofence-radius deltas and a
 * description; only transitStatus is non-null.
 */
package com.miroro.sparkdriver.data.model.trip

import java.io.Serializable

data class EstimatedArrivalTimeResponse(
    val transitStatus: TransitStatus,
    val deltaTime: Delta?,
    val description: String? = null,
    val deltaDistance: Delta? = null,
    val geofenceRadius: Delta? = null
) : Serializable
