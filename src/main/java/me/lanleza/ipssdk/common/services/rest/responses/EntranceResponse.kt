package me.lanleza.ipssdk.common.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.Entrance

@Keep
@Serializable
internal data class EntranceResponse(
    val entranceId: String,
    val description: String,
    val isMain: Boolean,
    val coordinates: CoordinateResponse,
) {
    /**
     * Copies the fields one to one, except that coordinates.x becomes lat and coordinates.y
     * becomes lng.
     */
    fun toEntrance(): Entrance {
        return Entrance(
            id = entranceId,
            description = description,
            isMain = isMain,
            lat = coordinates.x,
            lng = coordinates.y
        )
    }
}
