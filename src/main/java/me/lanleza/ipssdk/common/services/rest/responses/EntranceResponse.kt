/*
 * Decodes one entrance from a REST reply through kotlinx.serialization and turns it into the
 * Entrance model, flattening the nested coordinate object into separate x and y values.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.Entrance
import me.lanleza.ipssdk.realtime.services.rest.responses.CoordinateResponse

@Keep
@Serializable
internal data class EntranceResponse(
    val entranceId: String,
    val description: String,
    val isMain: Boolean,
    val coordinates: CoordinateResponse,
) {
    /**
     * Copies the fields one to one; coordinates.x and coordinates.y become x and y.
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
