package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.building.Floor

/**
 * Sealed, so a when over it must cover all four cases. Only Manual and AutoFloorDetection carry
 * floors.
 */
internal sealed class FloorSelectionStrategy {

    /**
     * Manually selected floor.
     */
    data class Manual(val floor: Floor) : FloorSelectionStrategy()

    /**
     * Manually selected invalid floor orders.
     */
    class ManualInvalidFloorOrder() : FloorSelectionStrategy()

    /**
     * The floors participating in auto floor selection.
     */
    data class AutoFloorDetection(val floors: List<Floor>) : FloorSelectionStrategy()

    /**
     * The engine does not support auto floor selection.
     */
    class FloorDetectionNotSupported() : FloorSelectionStrategy()
}
