/*
 * Describes one serializable floor change on a route: its type, building, the floor left and
 * reached, its route index and location.
 */
package me.lanleza.navigation.common.models

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

@Serializable
@Keep
internal data class FloorTransition (
    val id: String,
    val type: FloorTransitionType,
    val buildingId: String,
    val floorOrder: Int,
    val indexOnRoute: Int,
    val destinationFloorOrder: Int,
    val coordinate: IndoorCoordinate,
)
