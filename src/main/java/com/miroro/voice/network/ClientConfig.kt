package com.miroro.voice.network

import okhttp3.Interceptor

/**
 * Defaults of the HTTP client: the assistant endpoint used when the host app's configuration
 * gives none of its own, and the retry of failed conversation calls.
 */
internal object ClientConfig {
    const val CONVERSE_ADAPTER_ENDPOINT = "https://api.retailer.example/api-proxy/service/iot/converse-adapter/v1/"

    private const val MAX_RETRIES = 2

    fun getInterceptor(): Interceptor = RetryInterceptor(MAX_RETRIES)
}
