/*
 * Wraps a Boolean so it can sit in the Jsonable tree next to arrays and maps. Converting it gives
 * the JSON literal true or false.
 */
package me.lanleza.internal.infra.serializerJson

import androidx.annotation.Keep

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

@Keep
@JvmInline
internal value class JsonableBoolean(val value: Boolean) : Jsonable {

    override fun toJsonElement(): JsonElement = JsonPrimitive(value)

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
