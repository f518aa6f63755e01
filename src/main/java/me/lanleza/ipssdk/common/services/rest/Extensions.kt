/*
 * Builds a readable error string from an HTTP response, using the JSON error body when it can be
 * parsed.
 */
package me.lanleza.ipssdk.common.services.rest

import me.lanleza.internal.infra.rest.HttpResponse
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.ipssdk.common.services.rest.responses.ErrorResponse

internal fun HttpResponse.parseRestErrorMessage(): String {
    // A missing body or a parse exception both give null here instead of throwing.
    val data = bodyAsString()?.let { runCatching { it.parseAsJson<ErrorResponse>() }.getOrNull() }
    // Without a parsed body the response's own message and code are used, e.g. "Not Found(404)".
    return if (data == null) {
        "$message($code)"
    } else {
        // A parsed body without a message gives "unknown error", even when it has a code.
        data.message?.let { "$it(${data.code})" } ?: "unknown error"
    }
}
