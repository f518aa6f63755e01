package com.miroro.compass.api.interfaces

/**
 * These are the options to pass when clearing a map.
 */
data class ClearMapConfiguration(
    /** Determines whether the zoom level should be reset or not. */
    val resetZoom: Boolean = false
)
