/*
 * Holds a deserialized floor transition between two indoor points, each with its own floor id, and
 * maps it to FloorTransitions.TwoPoints, converting only the coordinates.
 */
package me.lanleza.internal.services.dataManager.floorTransitions

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class TwoPointsResponse(
    val transitionId: String,
    val transitionName: String,
    val firstPointFloorId: String,
    val firstPointCoordinates: IndoorCoordinateResponse,
    val secondPointFloorId: String,
    val secondPointCoordinates: IndoorCoordinateResponse,
    val directed: Boolean,
    val accessible: Boolean,
    val type: String
) {
    fun toTwoPoints(): FloorTransitions.TwoPoints {
        // Arguments are positional, so their order must match the TwoPoints constructor; swapping
        // same-typed strings would still compile.
        return FloorTransitions.TwoPoints(
            transitionId,
            transitionName,
            firstPointFloorId,
            firstPointCoordinates.toIndoorCoordinate(),
            secondPointFloorId,
            secondPointCoordinates.toIndoorCoordinate(),
            directed,
            accessible,
            type
        )
    }
}
