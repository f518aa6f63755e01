/*
 * Coordinate tied to a building id and a floor order.
 */
package com.miroro.compassSDK.models

import androidx.annotation.Keep

@Keep
interface CoordinateInBuilding: Coordinate {
    val buildingId: String
    val floorOrder: Int
}
