package com.miroro.sparkdriver.data.model.trip

/**
 * Where the driver is against the place they are heading to, as the arrival services judge it.
 */
enum class TransitStatus {
    AT_LOCATION,
    AWAY_FROM_LOCATION,
    TOO_EARLY,
    ERROR_MANUAL_CALCULATION
}
