package com.miroro.voice.utils

import com.miroro.voice.model.ConverseWebsocketConfig
import okhttp3.A

fun getConverseWebsocketConfig(
    url: String,
    websocketCCM: WebsocketCCM,
): ConverseWebsocketConfig {
    // The fetch limit is narrowed with toInt() because the config takes a whole message count.
    return ConverseWebsocketConfig(
        url,
        websocketCCM.websocketPingPongInterval,
        websocketCCM.websocketMessageFetchLimit.toInt(),
    )
}

fun getWebsocketRequest(url: String): A {
    val reqBuilder = A.a_2()
    reqBuilder.h(url)
    val requestHeaders = WebsocketHeaderGenerator().requestHeaders
    for ((key, value) in requestHeaders) {
        reqBuilder.a(key, value)
    }
    reqBuilder.b()
    return reqBuilder.b()
}
