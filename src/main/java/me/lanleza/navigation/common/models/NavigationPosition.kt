/*
 * Non-serializable record of one position fix: coordinate, heading, server time in milliseconds,
 * building and floor.
 */
package me.lanleza.navigation.common.models

import androidx.annotation.Keep
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

@Keep
data class NavigationPosition(
    val coordinate: IndoorCoordinate,
    val heading: NavigationHeading,
    val serverTimeMillis: Long,
    val buildingId: String,
    val floorOrder: Int
)
