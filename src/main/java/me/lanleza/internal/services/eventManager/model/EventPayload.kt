/*
 * Pairs a data value with its parameters, both Jsonable, and renders them as one JSON object.
 */
package me.lanleza.internal.services.eventManager.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import me.lanleza.internal.infra.serializerJson.Jsonable

@Serializable
@Keep
class EventPayload<Data : Jsonable, Parameters : Jsonable>(
    val data: Data,
    val parameters: Parameters,
) : Jsonable {
    /**
     * Builds the object from each part's own toJsonElement, so the output always has exactly the
     * keys data and parameters.
     */
    override fun toJsonElement(): JsonElement {
        return JsonObject(
            mapOf(
                "data" to data.toJsonElement(),
                "parameters" to parameters.toJsonElement(),
            )
        )
    }
}
