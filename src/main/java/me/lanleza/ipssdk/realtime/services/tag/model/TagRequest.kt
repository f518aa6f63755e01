package me.lanleza.ipssdk.realtime.services.tag.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import me.lanleza.internal.infra.serializerJson.Jsonable

/**
 * The body that posts one event tag: its name and type, when it happened, the delay to the
 * tagging call, and the position then, if any.
 */
@Keep
@Serializable
data class TagRequest(
    val eventTag: String,
    val eventType: String,
    val ts: Long,
    val delta: Long,
    val position: TagPosition? = null
) : Jsonable {
    override fun toJsonElement(): JsonElement = Json.encodeToJsonElement(serializer(), this)
}
