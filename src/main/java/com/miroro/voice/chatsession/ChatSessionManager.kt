/*
 * Caches a conversation ID and websocket URL from a remote provider in one shared map. A fetch
 * replaces both entries only when the provider returns a response; a null response keeps the
 * earlier values.
 */
package com.miroro.voice.chatsession

import com.miroro.voice.model.CreateConversationsResponse

internal abstract class ChatSessionManager(private val conversationDetailsProvider: ConversationDetailsProvider) {

    var conversationDetails = HashMap<String, String>()

    companion object {
        const val CONVERSATION_ID = "CONVERSATION_ID"
        const val WEBSOCKET_URL = "WEBSOCKET_URL"
    }

    abstract fun isSupportChatSession(): Boolean

    open suspend fun clearConversation() {
        conversationDetails.clear()
    }

    private suspend fun fetchConversationDetailsFromRemote(block: (() -> Unit)? = null) {
        val response: CreateConversationsResponse? = conversationDetailsProvider.getConversationDetailsFromRemote(block)
        response?.let {
            // Missing fields become empty strings, so a partial response still overwrites both
            // keys.
            conversationDetails[CONVERSATION_ID] = it.conversationId ?: ""
            conversationDetails[WEBSOCKET_URL] = it.websocketUrl ?: ""
        }
    }

    /**
     * Without generateConvId, returns the cached ID, or an empty string if none was fetched or
     * clearConversation ran.
     */
    open suspend fun getCurrentConversationId(generateConvId: Boolean = false, block: (() -> Unit)? = null): String {
        if (generateConvId) {
            fetchConversationDetailsFromRemote(block)
        }
        return conversationDetails[CONVERSATION_ID] ?: ""
    }

    /**
     * Refetches on every call, which also replaces the cached conversation ID.
     */
    open suspend fun getCurrentWebsocketConnectionUrl(): String {
        fetchConversationDetailsFromRemote()
        return conversationDetails[WEBSOCKET_URL] ?: ""
    }
}
