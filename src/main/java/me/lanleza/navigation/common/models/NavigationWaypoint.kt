/*
 * Serializable record of an identified point on a building floor, with a helper for flat distance.
 */
package me.lanleza.navigation.common.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import kotlin.math.pow
import kotlin.math.sqrt

@Keep
@Serializable
data class NavigationWaypoint(
    val id: String,
    val buildingId: String,
    val floorOrder: Int,
    val coordinate: IndoorCoordinate
) {

    companion object {
        const val USER_ID = "me.lanleza._UserPositionAsWaypointID_"
    }

    /**
     * Straight-line distance in the x-y plane only, ignoring building and floor; for example,
     * (0,0) to (3,4) gives 5.
     */
    fun plainDistance(to: IndoorCoordinate): Double {
        return sqrt((coordinate.x - to.x).pow(2) + (coordinate.y - to.y).pow(2))
    }
}
