/*
 * Builds a subscribe request for one topic as an EventMessage, filling session, sender and space
 * values from an EventManagerContext plus a caller-supplied jwt. The secondary constructor stamps
 * a fresh requestId, and toJsonElement writes the wire JSON by hand instead of using the generated
 * serializer.
 */
package me.lanleza.internal.services.eventManager.model

import androidx.annotation.Keep
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import me.lanleza.internal.infra.serializerJson.toJsonableString
import me.lanleza.internal.ofs.EventMessage

@Serializable
@Keep
internal data class SubscribeMessage(
    override val topic: String,
    override val requestId: String,
    val userSessionId: String,
    val jwt: String,
    val senderName: String,
    val senderId: String,
    val spaceId: String
) : EventMessage {
    // Serialized, but kept out of equals/hashCode/toString/copy.
    val type: String = MessageType.SUBSCRIBE.path

    /**
     * Each call draws a new random UUID, so two messages built from the same context and topic are
     * never equal; a null senderName becomes "UnknownSenderName".
     */
    constructor(context: EventManagerContext, topic: String, jwt: String) : this(
        topic = topic,
        requestId = UUID.randomUUID().toString(),
        userSessionId = context.sessionId,
        jwt = jwt,
        senderName = context.senderName ?: "UnknownSenderName",
        senderId = context.senderId,
        spaceId = context.spaceId
    )

    override fun toJsonElement(): JsonElement {
        // The jwt is sent under the key "token", and type is left out, unlike the @Serializable
        // form; keys appear in the listed order because mapOf keeps insertion order.
        return JsonObject(
            mapOf(
                "topic" to topic.toJsonableString().toJsonElement(),
                "requestId" to requestId.toJsonableString().toJsonElement(),
                "userSessionId" to userSessionId.toJsonableString().toJsonElement(),
                "token" to jwt.toJsonableString().toJsonElement(),
                "spaceId" to spaceId.toJsonableString().toJsonElement(),
                "senderId" to senderId.toJsonableString().toJsonElement(),
                "senderName" to senderName.toJsonableString().toJsonElement(),
            )
        )
    }
}
