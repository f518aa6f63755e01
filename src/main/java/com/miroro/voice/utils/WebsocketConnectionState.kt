/*
 * Three states a websocket connection can be in.
 */
package com.miroro.voice.utils

internal enum class WebsocketConnectionState {
    CONNECTION_IN_PROGRESS,
    CONNECTED,
    DISCONNECTED
}
