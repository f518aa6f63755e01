/*
 * Deserialized point where x and y are required and a missing z falls back to 0.0.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal class CoordinateResponse(
    val x: Double,
    val y: Double,
    val z: Double? = 0.0,
)
