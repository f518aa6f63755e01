package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/** A point in a building's local frame, in metres. */
@Keep
interface IPSCoordinate {
    val x: Double
    val y: Double
    val z: Double
}
