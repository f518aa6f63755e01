/*
 * Holds one pin position with its unit and an optional aisle label, usable as both a Coordinate
 * and a CompassPin; toCoordinateImpl copies all five values into a CoordinateImpl.
 */
package com.miroro.compassSDK.pin

import com.miroro.compassSDK.models.Coordinate
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.types.UnitType

data class CoordPin (
    override val x: Double,
    override val y: Double,
    override val z: Double,
    override val unit: UnitType,
    val aisleLocation: String? = null
): Coordinate, CompassPin {
    fun toCoordinateImpl(): CoordinateImpl {
        return CoordinateImpl(x = x, y = y, z = z, unit = unit, aisleLocation = aisleLocation)
    }
}
