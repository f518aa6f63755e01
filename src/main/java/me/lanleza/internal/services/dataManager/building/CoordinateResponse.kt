/*
 * Decodes an x/y/z coordinate with kotlinx.serialization, and toOffset keeps only x and y, so z is
 * dropped; z defaults to 0.0 when the payload omits it.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.map.Offset

@Serializable
@Keep
internal class CoordinateResponse(
    val x: Double,
    val y: Double,
    val z: Double? = 0.0
) {
    fun toOffset(): Offset {
        return Offset(x, y)
    }
}
