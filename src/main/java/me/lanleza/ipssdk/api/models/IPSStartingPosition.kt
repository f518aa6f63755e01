package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/** Where the user starts: a point of the building (meters from its origin) on the floor of [floorOrder], facing [heading] degrees if known. */
@Keep
data class IPSStartingPosition(
    override val x: Double,
    override val y: Double,
    val floorOrder: Int,
    val heading: Double? = null,
) : IPSCoordinate {
    override val z: Double get() = 0.0
}
