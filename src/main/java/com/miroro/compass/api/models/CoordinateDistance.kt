/*
 * Measures how far a positioning-SDK position lies from a destination waypoint. The position is
 * converted to floor coordinates and rebuilt as a CoordinateImpl. That point and the destination
 * are passed to PythagoreanTheorem, whose result is wrapped in a Distance.
 */
package com.miroro.compass.api.models

import com.miroro.compassSDK.conversion.PythagoreanTheorem
import com.miroro.compassSDK.models.CoordinateImpl
import com.miroro.compassSDK.types.UnitType
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter
import me.lanleza.ipssdk.api.models.IPSPosition

object CoordinateDistance {

    fun getDistanceBetweenCoordinates(
            converter: IPSFloorCoordinatesConverter,
            currentPosition: IPSPosition,
            destinationWaypoint: CoordinateImpl
    ): Distance {
        val currentCoordinate = converter.convertFromLanleza(currentPosition)
        // The converted position is always labelled INCHES; destinationWaypoint's own
        // unit is never read or converted here.
        val currentWaypoint = CoordinateImpl(
                x = currentCoordinate.x,
                y = currentCoordinate.y,
                z = currentCoordinate.z,
                unit = UnitType.INCHES
        )

        // Passes the destination as the first point and the rebuilt current position as the
        // second; the returned unit is taken from that rebuilt waypoint.
        return Distance(
                distance = PythagoreanTheorem.getDistanceBetweenTwoPoints(
                        firstPoint = destinationWaypoint,
                        secondPoint = currentWaypoint
                ),
                unit = currentWaypoint.unit
        )
    }
}
