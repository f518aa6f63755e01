/*
 * Tracks paging through fetched websocket messages. Each non-empty response records its last
 * message id. A page whose size equals the fetch limit signals that another fetch is needed.
 */
package com.miroro.voice.utils

import com.miroro.voice.model.ChatMessageResponse
import com.miroro.voice.model.ConverseWebsocketReceiveMessageResponse

internal class WebsocketPaginationHandler(private val messageFetchLimit: Int) {
    /**
     * Holds -1 until the first non-empty page is seen; null or empty pages leave it unchanged.
     */
    var lastMessageIdForNextPaginationCall: Long = -1

    private fun updateLastMessageIdForNextPaginationCall(messageList: List<ChatMessageResponse>) {
        lastMessageIdForNextPaginationCall = messageList[messageList.size - 1].messageId
    }

    fun isNextPaginationCallRequired(response: ConverseWebsocketReceiveMessageResponse): Boolean {
        val messageList = response.payload?.messages
        if (messageList.isNullOrEmpty()) return false
        updateLastMessageIdForNextPaginationCall(messageList)
        // With a limit of 50, a page of 50 returns true and a page of 37 returns false; the last
        // id is recorded in both cases.
        return messageList.size == messageFetchLimit
    }
}
