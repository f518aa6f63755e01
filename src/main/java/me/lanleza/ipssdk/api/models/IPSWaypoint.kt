package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/** A place to navigate to: a point on the floor of the given order in a building. */
@Keep
interface IPSWaypoint : IPSCoordinate {
    val id: String
    val buildingId: String
    val floorOrder: Int
}
