/*
 * Deserialized error body where every field may be absent; a missing message falls back to "no
 * message" and the rest to null.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class ErrorResponse(
    val message: String? = "no message",
    val name: String? = null,
    val errorCode: Int? = null,
    val statusCode: Int? = null,
    val code: String? = null,
    val isCustomError: Boolean? = null
)
