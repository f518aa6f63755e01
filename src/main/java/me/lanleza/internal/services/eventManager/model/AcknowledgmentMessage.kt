/*
 * Incoming acknowledgment, decoded when the polymorphic type name is v1/ack; both request fields
 * default to null when absent.
 */
package me.lanleza.internal.services.eventManager.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("v1/ack")
@Keep
internal data class AcknowledgmentMessage(
    val requestId: String? = null,
    val requestMessageType: String? = null
) : IncomingMessage()
