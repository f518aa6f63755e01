/*
 * Posts a body with its content type and returns a status code and map body, or a throwable.
 */
package com.miroro.voice.analytics.send

import com.miroro.voice.network.Result

interface AnalyticsHttpSender {
    suspend fun post(contentType: String, content: String): Result<Response, Throwable>

    class Response(
        val statusCode: Int,
        val body: Map<*, *>
    )
}
