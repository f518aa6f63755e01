/*
 * Serializable login payload that carries only an API key id and turns itself into a JSON element
 * through Jsonable.
 */
package me.lanleza.internal.services.auth.rest

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import me.lanleza.internal.infra.serializerJson.Jsonable

@Serializable
internal data class LoginRequestBody(
    val apiKeyId: String
) : Jsonable {
    /**
     * Encodes with the generated serializer and the default Json configuration.
     */
    override fun toJsonElement(): JsonElement = Json.encodeToJsonElement(serializer(), this)
}
