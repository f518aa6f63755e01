/*
 * Builds a status map on each call holding the building id and the lock progress and traveled
 * distance of Positioning's last known position. Both values are 0 when no position is known.
 */
package me.lanleza.ipssdk.realtime.ips

class PositioningStatusMapSupplier(
    private val buildingId: String
) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> {
        return mapOf(
            "buildingId" to buildingId,
            "lockProgress" to (Positioning.lastKnownPosition?.lockProgress ?: 0),
            "traveledDistance" to (Positioning.lastKnownPosition?.travelDistance ?: 0)
        )
    }
}
