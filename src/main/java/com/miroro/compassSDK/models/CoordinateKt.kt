/*
 * Adapts a Coordinate to IPSCoordinate without its unit; the getters read the source live rather
 * than a copy.
 */
package com.miroro.compassSDK.models

import me.lanleza.ipssdk.api.models.IPSCoordinate

fun Coordinate.toIPSCoordinate(): IPSCoordinate = this.let { coordinate -> object : IPSCoordinate {
    override val x: Double
        get() = coordinate.x

    override val y: Double
        get() = coordinate.y

    override val z: Double
        get() = coordinate.z
}
}
