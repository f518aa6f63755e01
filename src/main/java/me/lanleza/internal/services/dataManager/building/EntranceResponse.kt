/*
 * Serializable entrance shape with nested coordinates, turned into the flat Entrance record by
 * toEntrance.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class EntranceResponse(
    val entranceId: String,
    val description: String,
    val isMain: Boolean,
    val coordinates: CoordinateResponse
) {
    /**
     * Renames entranceId and description, and flattens the nested coordinates into x and y.
     */
    fun toEntrance(): Entrance {
        return Entrance(
            id = entranceId,
            entranceDescription = description,
            isMain = isMain,
            x = coordinates.x,
            y = coordinates.y
        )
    }
}
