/*
 * Coordinates plus time zone; accuracy defaults to null and isSourceInvalid to false.
 */
package com.miroro.sparkdriver.data.model.trip

data class PointOfInterest(
    val latitude: Double,
    val longitude: Double,
    val timeZone: String,
    val accuracy: Int? = null,
    val isSourceInvalid: Boolean = false
)
