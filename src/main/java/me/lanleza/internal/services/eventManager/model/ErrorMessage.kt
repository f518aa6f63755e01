/*
 * Incoming error reply, decoded under the polymorphic type name v1/error; every field is optional
 * and defaults to null when missing.
 */
package me.lanleza.internal.services.eventManager.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("v1/error")
@Keep
internal data class ErrorMessage(
    val name: String? = null,
    val errorCode: String? = null,
    val message: String? = null,
    val requestId: String? = null,
    val requestMessageType: String? = null
) : IncomingMessage()
