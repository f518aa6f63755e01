/*
 * Four fixed zoom ratios, 1.0 to 4.0, each held as a float value.
 */
package com.miroro.voice.utils

internal enum class CameraZoomLevel(val value: Float) {
    ZOOM_LEVEL_1(1.0f),
    ZOOM_LEVEL_2(2.0f),
    ZOOM_LEVEL_3(3.0f),
    ZOOM_LEVEL_4(4.0f)
}
