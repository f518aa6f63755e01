/*
 * Describes an IPS shape as a circle given by centre x, y and a radius in meters.
 */
package com.lanleza.map.shape

import androidx.annotation.Keep
import me.lanleza.ipssdk.api.models.IPSShape

@Keep
interface CircularShape : IPSShape {
    val x: Float
    val y: Float
    val radiusMeters: Float
}
