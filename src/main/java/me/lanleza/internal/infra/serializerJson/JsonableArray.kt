/*
 * Wraps a list of Jsonable values and turns it into a JSON array. Each element is converted in
 * list order, so nested wrappers become nested JSON.
 */
package me.lanleza.internal.infra.serializerJson

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

@Keep
internal class JsonableArray(private val raw: ArrayList<Jsonable>) : Jsonable, Serializable {

    override fun toJsonElement(): JsonElement = JsonArray(raw.map { it.toJsonElement() })

    companion object {
        private const val serialVersionUID: Long = 1
    }
}
