/*
 * Mutable pin record: a uuid, aisle location strings (empty by default) and x/y coordinates.
 */
package com.miroro.compassSDK.pin

data class PinCompact(
    var uuid: String,
    var aisleLocation: List<String> = emptyList(),
    var x: Double,
    var y: Double
)
