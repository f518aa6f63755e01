/*
 * Has the same fields as FraudDetectionResponse: a required transit status, an optional
 * description, and optional time, distance and geofence-radius deltas. The constructor defaults
 * each optional field to null.
 */
package com.miroro.sparkdriver.data.model.chaining.frauddetection

import com.miroro.sparkdriver.data.model.trip.Delta
import com.miroro.sparkdriver.data.model.trip.TransitStatus

data class TransitInfo(
    val transitStatus: TransitStatus,
    val deltaTime: Delta? = null,
    val description: String? = null,
    val deltaDistance: Delta? = null,
    val geofenceRadius: Delta? = null
)
