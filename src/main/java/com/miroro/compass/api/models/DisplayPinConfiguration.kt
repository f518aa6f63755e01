package com.miroro.compass.api.models

/**
 * A configuration for a display pin.
 *
 * @param mapLongPress Whether the map should be long pressed to pick a new pin
 * @param resetZoom Whether the zoom should be reset when the pin is dropped
 */
data class DisplayPinConfiguration(
        val mapLongPress: Boolean = true,
        val resetZoom: Boolean = false
)
