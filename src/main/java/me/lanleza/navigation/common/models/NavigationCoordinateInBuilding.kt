/*
 * Serializable record placing an indoor coordinate on a floor, identified by its order, within a
 * building.
 */
package me.lanleza.navigation.common.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

@Keep
@Serializable
data class NavigationCoordinateInBuilding(
    val buildingId: String,
    val floorOrder: Int,
    val coordinate: IndoorCoordinate
)
