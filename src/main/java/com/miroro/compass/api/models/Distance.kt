package com.miroro.compass.api.models

import com.miroro.compassSDK.types.UnitType

/**
 * Represents a distance between two objects, either planar or straight-line in 3D space.
 *
 * @param distance The distance between the two objects
 * @param unit     The unit type being used to measure distance
 */
data class Distance(
        val distance: Double,
        val unit: UnitType
)
