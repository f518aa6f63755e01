package com.miroro.compassSDK.pin

/**
 * A pin on the Lanleza map, in map meters; uuid ties it to the item it marks.
 */
data class Pin(
    val uuid: String,
    val x: Double,
    val y: Double,
    val z: Double = 0.0
)
