package me.lanleza.navigation.common.models

import androidx.annotation.Keep
import kotlin.math.atan2

/**
 * angleDegrees runs from -180 to 180, counterclockwise from +x toward +y; (0, 1) gives 90.
 */
@Keep
data class NavigationHeading(
    val x: Double,
    val y: Double,
) {
    // Computed once at construction; not part of equals/hashCode/toString.
    val angleDegrees: Double = Math.toDegrees(atan2(y, x))
}
