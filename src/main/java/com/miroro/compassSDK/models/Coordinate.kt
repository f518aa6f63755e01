/*
 * Point contract: three axis values plus the unit they use.
 */
package com.miroro.compassSDK.models

import com.miroro.compassSDK.types.UnitType

interface Coordinate {
    val x: Double

    val y: Double

    val z: Double

    val unit: UnitType
}
