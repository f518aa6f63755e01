/*
 * Wraps any Number as a Jsonable leaf. Converting it gives a JSON number primitive whose text
 * comes from the number's own toString.
 */
package me.lanleza.internal.infra.serializerJson

import androidx.annotation.Keep

import kotlinx.serialization.json.JsonPrimitive

import kotlinx.serialization.json.JsonElement

@Keep
@JvmInline
internal value class JsonableNumber(val value: Number) : Jsonable {

    override fun toJsonElement(): JsonElement = JsonPrimitive(value)

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
