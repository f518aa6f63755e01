/*
 * Mutable coordinate that can be built from an IPSCoordinate, turned into a CoordPin, or rendered
 * as text.
 */
package com.miroro.compassSDK.models

import com.miroro.compassSDK.pin.CoordPin
import com.miroro.compassSDK.types.UnitType

import me.lanleza.ipssdk.api.models.IPSCoordinate

data class CoordinateImpl(
    override var x: Double,
    override var y: Double,
    override var z: Double = 0.0,
    override var unit: UnitType,
    val aisleLocation: String? = null
) :
    Coordinate {

    /**
     * Copies the library's three axes and assumes meters; aisleLocation stays null.
     */
    constructor(ipsCoordinate: IPSCoordinate): this(
        x = ipsCoordinate.x,
        y = ipsCoordinate.y,
        z = ipsCoordinate.z,
        unit = UnitType.METERS
    )

    internal fun toCoordPin(): CoordPin {
        return CoordPin(x = x, y = y, z= z, unit = unit, aisleLocation = aisleLocation)
    }

   /**
    * Prints x, y, z, unit and aisleLocation in order, in braces; a null aisleLocation prints as
    * null.
    */
   override fun toString(): String {
        return "{$x,$y,$z,$unit,$aisleLocation}"
    }

    /**
     * Leaves out z, unit and aisle, so x=1.0, y=2.0 gives "1.0,2.0".
     */
    fun toXYString(): String {
        return "$x,$y"
    }

}
