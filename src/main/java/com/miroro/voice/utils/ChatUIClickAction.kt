/*
 * Lists the click actions of the chat UI: close, back and view orders.
 */
package com.miroro.voice.utils

internal enum class ChatUIClickAction {
    CLOSE, BACK,
    VIEW_ORDERS
}
