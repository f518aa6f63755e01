package com.miroro.voice.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Class created only to pass headers in the HTTP/1.1 to websocket upgrade request.
 */
class ConverseWebsocketHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val headerGenerator = WebsocketHeaderGenerator()

        val newRequestBuilder = originalRequest.newBuilder()

        // Add headers to the new request builder
        headerGenerator.getRequestHeaders().forEach { (key, value) ->
            newRequestBuilder.addHeader(key, value)
        }

        // Build the new request
        val newRequest = newRequestBuilder.build()

        return chain.proceed(newRequest)
    }
}
