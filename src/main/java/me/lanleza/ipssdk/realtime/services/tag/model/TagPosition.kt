/*
 * Six-number position serializable with kotlinx; as a plain class it compares by identity, not by
 * field values.
 */
package me.lanleza.ipssdk.realtime.services.tag.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class TagPosition(
    val x: Double,
    val y: Double,
    val z: Double,
    val u: Double,
    val lp: Double,
    val td: Double
)
