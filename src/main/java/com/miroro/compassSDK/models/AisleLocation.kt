/*
 * Location given by zone, aisle and section on a building floor; z and floorOrder default to zero.
 */
package com.miroro.compassSDK.models

import com.miroro.compassSDK.types.UnitType

data class AisleLocation
(
        val zone: String,
        val aisle: Int,
        val section: Int,
        override val x: Double,
        override val y: Double,
        override val z: Double = 0.0,
        val buildingId: String,
        val floorOrder: Int = 0,
        override val unit: UnitType
): Location()
