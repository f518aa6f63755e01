/*
 * Posts an analytics batch through the Retrofit client and wraps the outcome in a Result, so
 * callers get either the HTTP code with its body or the thrown exception.
 */
package com.miroro.voice.analytics

import com.miroro.voice.analytics.send.AnalyticsHttpSender
import com.miroro.voice.network.Result
import okhttp3.RequestBody.Companion.toRequestBody

internal class AnalyticsHttpSenderImpl : AnalyticsHttpSender {
    override suspend fun post(
        contentType: String,
        content: String,
    ): Result<AnalyticsHttpSender.Response, Throwable> {
        try {
            val response =
                AnalyticsClient.getClient().postBatch(
                    contentType,
                    content.toRequestBody(),
                )
            return Result.success(
                AnalyticsHttpSender.Response(
                    response.code(),
                    response.body() ?: emptyMap<Any, Any>(),
                ),
            )
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
