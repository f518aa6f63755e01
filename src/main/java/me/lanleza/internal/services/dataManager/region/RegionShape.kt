package me.lanleza.internal.services.dataManager.region

import androidx.annotation.Keep
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

/** The outline of a region on a floor map, in map meters. */
@Keep
sealed class RegionShape {
    data class Circle(val center: IndoorCoordinate, val radius: Double) : RegionShape()
    data class Polygon(val points: List<IndoorCoordinate>) : RegionShape()
    data class Rectangle(val topRight: IndoorCoordinate, val bottomLeft: IndoorCoordinate) : RegionShape()
}
