package com.miroro.sparkdriver.data.model

/**
 * Whether a posted location belongs to a trip or to plain availability tracking.
 */
enum class TrackingType {
    TRACKING,
    TRIP
}
