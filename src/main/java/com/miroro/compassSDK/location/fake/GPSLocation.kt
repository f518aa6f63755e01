/*
 * Mutable holder for a GPS fix; every field is nullable and defaults to null, so callers set only
 * known values.
 */
package com.miroro.compassSDK.location.fake

data class GPSLocation
(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var altitude: Double? = null,
    var accuracy: Double? = null,
    var bearing: Double? = null,
    var bearingAccuracyDegrees: Double? = null,
    var verticalAccuracyMeters: Double? = null,
    var speedAccuracyMetersPerSecond: Double? = null,
)
