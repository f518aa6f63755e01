/*
 * Stores a length in feet and derives inches once at construction, so 2.5 feet gives 30.0.
 */
package com.miroro.compassSDK.models

data class StoreMeasurement(val feet: Double) {
    val measurement: Double

    init {
        measurement = feet * INCHES_PER_FOOT
    }
}
