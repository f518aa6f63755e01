/*
 * Serializable type that can turn itself into a kotlinx JsonElement tree.
 */
package me.lanleza.internal.infra.serializerJson

import androidx.annotation.Keep
import java.io.Serializable
import kotlinx.serialization.json.JsonElement

@Keep
interface Jsonable : Serializable {
    fun toJsonElement(): JsonElement
}
