/*
 * Defines the two kinds of debug walk step, each placed at an x/y point with an accuracy.
 */
package me.lanleza.positioningengine.ondevice.debugging

sealed class PositioningDebuggingWalkSegment {

    /**
     * Moves toward the point at the given speed.
     */
    data class MoveTo(
        val x: Double,
        val y: Double,
        val accuracy: Double,
        val speed: Double,
    ) : PositioningDebuggingWalkSegment()

    /**
     * Stays at the point for durationMillis instead of moving at a speed.
     */
    data class AcquireLockAt(
        val x: Double,
        val y: Double,
        val accuracy: Double,
        val durationMillis: Long,
    ) : PositioningDebuggingWalkSegment()
}
