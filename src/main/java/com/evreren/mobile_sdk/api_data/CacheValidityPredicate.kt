package com.evreren.mobile_sdk.api_data

import androidx.camera.camera2.internal.compat.workaround.AttributeKeyNames
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Retries on any exception except an unverified peer, as long as the time
 * stored on the request has not run past its limit.
 */
object CacheValidityPredicate : (HttpRequestRetry.ShouldRetryContext, HttpRequestBuilder, Throwable) -> Boolean {

    override fun invoke(
        context: HttpRequestRetry.ShouldRetryContext,
        request: HttpRequestBuilder,
        cause: Throwable
    ): Boolean {
        // OkHttp reports a certificate pin mismatch as SSLPeerUnverifiedException, so that failure
        // is never retried.
        if (cause !is SSLPeerUnverifiedException) {
            // Reads the shared client; the value is unused.
            ApiHttpClientHolder.client
            val attributes = request.attributes
            val startTime = attributes.getOrNull(AttributeKey<Long>(AttributeKeyNames.nameOf(1)))
            // With no start time stored, the retry always goes ahead.
            if (startTime != null) {
                // The default limit is 300000 ms: a request started 299 s ago retries, one started
                // 300 s ago does not.
                val limit = attributes.getOrNull(AttributeKey<Long>(AttributeKeyNames.nameOf(3))) ?: 300000L
                return System.currentTimeMillis() - startTime < limit
            }
            return true
        }
        return false
    }
}
