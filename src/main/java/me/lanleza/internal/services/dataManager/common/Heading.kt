/*
 * Stores a direction vector plus its planar angle in degrees.
 */
package me.lanleza.internal.services.dataManager.common

import androidx.annotation.Keep
import kotlin.math.atan2

@Keep
data class Heading(
    val x: Double,
    val y: Double,
    val z: Double,
    val angle: Double // degrees between -180 to 180
) {

    /**
     * The angle comes from atan2(y, x) and ignores z; for example, (0, 1) gives 90.
     */
    constructor(x: Double, y: Double, z: Double=0.0) : this(x, y, z, Math.toDegrees(atan2(y, x)))
}
