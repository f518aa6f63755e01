/*
 * An immutable value that groups the websocket URL, the ping-pong interval and the message fetch
 * limit.
 */
package com.miroro.voice.model

internal data class ConverseWebsocketConfig(
    val url: String,
    val pingPongInterval: Double,
    val messageFetchLimit: Int,
)
