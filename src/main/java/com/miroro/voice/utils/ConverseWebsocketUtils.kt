/*
 * Builds the websocket config from a URL plus interval and fetch-limit settings, and builds the
 * OkHttp request that opens the socket.
 */
package com.miroro.voice.utils

import com.miroro.voice.model.ConverseWebsocketConfig
import okhttp3.Request

internal fun getConverseWebsocketConfig(
    url: String,
    websocketCCM: WebsocketCCM,
): ConverseWebsocketConfig {
    return ConverseWebsocketConfig(
        url,
        websocketCCM.websocketPingPongInterval,
        websocketCCM.websocketMessageFetchLimit.toInt(),
    )
}

fun getWebsocketRequest(url: String): Request {
    val reqBuilder = Request.Builder()
    reqBuilder.url(url)
    // addHeader keeps any earlier value under the same name instead of replacing it.
    val requestHeaders = WebsocketHeaderGenerator().getRequestHeaders()
    for ((key, value) in requestHeaders) {
        reqBuilder.addHeader(key, value)
    }
    reqBuilder.build()
    return reqBuilder.build()
}
