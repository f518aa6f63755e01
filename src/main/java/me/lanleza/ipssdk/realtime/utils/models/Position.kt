package me.lanleza.ipssdk.realtime.utils.models

import me.lanleza.ipssdk.api.models.IPSHeading
import me.lanleza.ipssdk.api.models.IPSPosition
import me.lanleza.ipssdk.api.models.IPSStartingPosition
import me.lanleza.positioningengine.common.PositioningEngineUpdate

/** A position of the user in a building, from the engine or from where the app said positioning starts. */
data class Position(
    val x: Double,
    val y: Double,
    val z: Double,
    val heading: Double,
    val accuracy: Double,
    val lockProgress: Double,
    val travelDistance: Double,
    val buildingId: String,
    val floorId: String?,
    val mapId: String?,
    val timestampMillis: Long?,
    val timeZoneGmt: String?,
) {
    /** The starting point: nothing is known of it but the point itself, so it has no accuracy or lock yet. */
    constructor(start: IPSStartingPosition, buildingId: String, floorId: String?) :
        this(start.x, start.y, start.z, start.heading ?: 0.0, 0.0, 0.0, 0.0, buildingId, floorId, null, null, null)

    constructor(update: PositioningEngineUpdate, buildingId: String, timeZoneGmt: String) : this(
        update.x, update.y, update.z, update.heading, update.accuracy, update.lockProgress, update.travelDistance,
        buildingId, null, update.mapId, update.timeDeterminedMillis, timeZoneGmt
    )

    fun toIPSPosition() = IPSPosition(x, y, z, IPSHeading(heading), IPSHeading(heading), accuracy, lockProgress)
}
