/*
 * Wraps a string-keyed map of Jsonable values and turns it into a JSON object. Each key is kept
 * and each value is converted recursively.
 */
package me.lanleza.internal.infra.serializerJson

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Keep
internal class JsonableMap(private val raw: HashMap<String, Jsonable>) : Jsonable, Serializable {

    /**
     * Key order in the output follows HashMap iteration, not insertion order.
     */
    override fun toJsonElement(): JsonElement = JsonObject(raw.mapValues { it.value.toJsonElement() })

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
