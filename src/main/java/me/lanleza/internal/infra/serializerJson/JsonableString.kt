/*
 * Wraps a String as a Jsonable leaf. Converting it gives a JSON string primitive, and escaping
 * happens when the JSON is encoded.
 */
package me.lanleza.internal.infra.serializerJson

import androidx.annotation.Keep

import kotlinx.serialization.json.JsonPrimitive

import kotlinx.serialization.json.JsonElement

@Keep
@JvmInline
internal value class JsonableString(val value: String) : Jsonable {

    override fun toJsonElement(): JsonElement = JsonPrimitive(value)

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
