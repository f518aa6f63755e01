package com.lanleza.map

import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.types.UnitType
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSHeading
import me.lanleza.ipssdk.api.models.IPSWaypoint
import kotlin.math.cos
import kotlin.math.sin

/** Something drawn on the map at a coordinate in map meters; id keys it for update and removal. */
interface MapContent {
    val id: String
    fun getCoordinate(): CoordinateImpl
}

/** A heading in degrees clockwise from the map's y axis, with its unit direction vector. */
class MapHeading(val heading: IPSHeading) {
    val angle: Double get() = heading.angle
    val directionX: Double get() = sin(Math.toRadians(angle))
    val directionY: Double get() = cos(Math.toRadians(angle))
}

/** The user's dot: position, heading, accuracy circle and lock progress. */
class RotatableAccuracyPoint(
    @get:JvmName("coordinateValue") val coordinate: CoordinateImpl,
    val heading: MapHeading,
    val mainOrientation: MapHeading,
    val accuracy: Double,
    val lockProgress: Double,
    var pointType: Int,
) : MapContent {
    override val id: String get() = "user"
    val type: Int get() = pointType
    override fun getCoordinate(): CoordinateImpl = coordinate
}

/** A navigation route: its points in map meters and the waypoints it passes. */
interface NavigationRoute {
    val waypoints: List<IPSWaypoint>
    val routeCoordinates: List<IPSCoordinate>

    /** Distance in meters along the route from its start to [waypoint]. */
    fun getDistanceFromStart(waypoint: IPSWaypoint): Double
}

/** A route from the user to its waypoints, possibly over several floors. */
class RouteDrawable(val ipsRoute: NavigationRoute?, val waypoints: List<IPSWaypoint>) : MapContent {
    override val id: String get() = "route"
    override fun getCoordinate(): CoordinateImpl {
        val start = ipsRoute?.routeCoordinates?.firstOrNull()
        return CoordinateImpl(start?.x ?: 0.0, start?.y ?: 0.0, start?.z ?: 0.0, UnitType.METERS)
    }
}

class MapState(val state: Int)

class LanlezaMapUpdate(val type: Int, val value: Int)
