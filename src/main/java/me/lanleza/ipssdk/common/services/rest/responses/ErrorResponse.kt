/*
 * Holds a REST error body; each field has a default, so absent keys still decode, with message
 * falling back to a fixed text and the rest to null.
 */
package me.lanleza.ipssdk.common.services.rest.responses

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
    val isCustomError: Boolean? = null,
)
