/*
 * Declares a route point that is also a building coordinate, carrying an id, type, destination
 * floor order and route index.
 */
package com.lanleza.map.drawer

import androidx.annotation.Keep
import com.miroro.compassSDK.models.CoordinateInBuilding

@Keep
interface RouteFloorTransition : CoordinateInBuilding {
    val id: String
    val type: Int
    val destinationFloorOrder: Int
    val indexOnRoute: Int
}
