/*
 * Reads an indoor point from JSON and turns it into the internal coordinate type.
 */
package me.lanleza.internal.services.dataManager.floorTransitions

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

@Keep
@Serializable
data class IndoorCoordinateResponse(val x: Double, val y: Double, val z: Double? = 0.0) {
    /**
     * A z sent as null becomes 0.0, like a missing one.
     */
    fun toIndoorCoordinate() = IndoorCoordinate(x, y, z ?: 0.0)
}
