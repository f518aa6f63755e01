/*
 * Defines the kotlinx.serialization subtype of IncomingMessage that is tagged "v1/event" in
 * polymorphic JSON.
 */
package me.lanleza.internal.services.eventManager.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a message missing any of these keys still decodes.
 */
@Serializable
@SerialName("v1/event")
@Keep
data class EventMessage(
    val topic: String? = null,
    val timestamp: String? = null,
    val eventId: String? = null,
    val senderId: String? = null,
    val senderName: String? = null
) : IncomingMessage()
