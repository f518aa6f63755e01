/*
 * Stores a planar direction as x and y components.
 */
package me.lanleza.positioningengine.ondevice.models

import androidx.annotation.Keep
import kotlin.math.cos
import kotlin.math.sin

@Keep
data class MainOrientation(val x: Double, val y: Double) {
    /**
     * The angle form yields a unit vector, so 0 radians gives (1.0, 0.0).
     */
    constructor(angleRadians: Double) : this(cos(angleRadians), sin(angleRadians))
}
