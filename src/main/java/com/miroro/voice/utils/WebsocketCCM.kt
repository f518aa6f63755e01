/*
 * Exposes two websocket tuning values, the ping-pong interval and the message fetch limit, each
 * looked up through getCCMDataForKey using its key name. When the lookup returns null or its limit
 * is null, the compiled default is returned instead. For example, with no entry for
 * "websocket.fetch.limit", websocketMessageFetchLimit returns 50.0.
 */
package com.miroro.voice.utils

import android.content.Context

internal class WebsocketCCM(context: Context) : BaseCCM(context) {

    companion object WebsocketCCMDefaults {
        const val CHAT_WEBSOCKET_PING_PONG_INTERVAL = 15.0
        const val CHAT_WEBSOCKET_MESSAGE_FETCH_LIMIT = 50.0 // 50 Messages
    }

    /**
     * Each keyName is the exact string passed to getCCMDataForKey, so renaming one changes which
     * configuration entry is read.
     */
    enum class WebsocketCCMKeys(val keyName: String) {
        PING_PONG_INTERVAL("websocket.pingpong.interval"),
        MESSAGE_FETCH_LIMIT("websocket.fetch.limit")
    }

    val websocketPingPongInterval: Double
        get() {
            val websocketPingpongInterval =
                getCCMDataForKey(WebsocketCCMKeys.PING_PONG_INTERVAL.keyName)

            return websocketPingpongInterval?.limit
                ?: WebsocketCCMDefaults.CHAT_WEBSOCKET_PING_PONG_INTERVAL
        }

    val websocketMessageFetchLimit: Double
        get() {
            val websocketFetchLimit =
                getCCMDataForKey(WebsocketCCMKeys.MESSAGE_FETCH_LIMIT.keyName)

            return websocketFetchLimit?.limit
                ?: WebsocketCCMDefaults.CHAT_WEBSOCKET_MESSAGE_FETCH_LIMIT
        }
}
