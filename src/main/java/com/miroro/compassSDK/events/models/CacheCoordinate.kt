/*
 * A coordinate tagged with an id, a type and optional aisle data, with case-insensitive type
 * matching.
 */
package com.miroro.compassSDK.events.models

import com.miroro.compassSDK.models.Coordinate
import com.miroro.compassSDK.types.UnitType

data class CacheCoordinate(
    override var x: Double,
    override val y: Double,
    override val z: Double,
    override val unit: UnitType,
    var id: String = "",
    var type: String = "",
    var aisleLocation: String? = null,
    var aisleLocations: List<String>? = null
):Coordinate {
    /**
     * Compares types ignoring case, so "pin" matches "PIN".
     */
    fun typeCheck(type: String) = type.uppercase() == this.type.uppercase()

    override fun toString() = "{$x,$y,$z,$unit,$id}"
}
