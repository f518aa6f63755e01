package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/**
 * The user's position on a floor: where the device is, where it points ([heading]) and the main
 * orientation of the user's movement, the accuracy in meters and how far the position lock has
 * got (0 to 1).
 */
@Keep
data class IPSPosition(
    override val x: Double,
    override val y: Double,
    override val z: Double,
    val heading: IPSHeading,
    val mainOrientation: IPSHeading,
    val accuracy: Double,
    val lockProgress: Double,
) : IPSCoordinate
