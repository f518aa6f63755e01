/*
 * Holds an x, y, z point plus the order of its floor.
 */
package me.lanleza.navigation.common.models

import androidx.annotation.Keep

@Keep
public data class CoordinateInFloorCore(
    val x: Double,
    val y: Double,
    val z: Double,
    val floorOrder: Int,
) {
    public companion object
}
