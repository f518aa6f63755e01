/*
 * Holds a scripted debug walk as an ordered list of segments.
 */
package me.lanleza.positioningengine.ondevice.debugging

data class PositioningDebuggingWalk(
    val segments: List<PositioningDebuggingWalkSegment>,
)
