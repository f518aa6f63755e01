/*
 * Resolves the conversation id and websocket URL for live chat and keeps both in the inherited
 * conversationDetails map, so later calls reuse them. When websocket chat is off, a new id is
 * built locally; when it is on, the id comes from the base ChatSessionManager. Either way the new
 * id is then recorded through the lazily created provider. The URL lookup reads the cached id for
 * its database insert, so it expects getCurrentConversationId to have run first.
 */
package com.miroro.voice.chatsession

import android.content.Context
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType

/**
 * Handles the conversation details for live chat
 */
internal class LiveChatSessionManager(
    private val context: Context,
    private val chatConfiguration: ChatConfiguration,
    private val conversationDetailsProvider: ConversationDetailsProvider,
    private val liveChatCCM: LiveChatCCM
) : ChatSessionManager(conversationDetailsProvider) {

    /**
     * Created on the first insert, so a session that never writes builds no ChatSessionOperations.
     */
    private val chatSessionProvider by lazy {
        LiveChatSessionProviderImpl(
            ChatSessionOperations(context, liveChatCCM = liveChatCCM)
        )
    }

    /**
     * Get the conversationId
     * If not present previous then generate and insert into database.
     */
    override suspend fun getCurrentConversationId(generateConvId: Boolean, block: (() -> Unit)?): String {
        // Read from the cached conversation details
        var conversationID = conversationDetails["CONVERSATION_ID"]
        val savedExistingConversation = !conversationID.isNullOrBlank()
        // With nothing cached and generateConvId false, no id is made, and an empty string is
        // cached and returned.
        if (!savedExistingConversation && generateConvId) {
            if (!liveChatCCM.isChatOnWebSocketEnabled) {
                // Character sorting makes the id depend only on the configuration ids, so the same
                // chat gets the same id again.
                conversationID = conversationDetailsProvider.generateConversationIdLocally(
                    ConversationDetailsProvider.GenerationAlgorithm.CHARACTER_SORTING
                )
            } else {
                conversationID = super.getCurrentConversationId(true, block)
            }
            chatSessionProvider.insertConversationInDB(
                conversationID,
                ChatSessionUtility.getChatType(chatConfiguration)
            )
        }
        conversationDetails["CONVERSATION_ID"] = conversationID ?: ""
        return conversationID ?: ""
    }

    override suspend fun getCurrentWebsocketConnectionUrl(): String {
        if (!liveChatCCM.isChatOnWebSocketEnabled) return ""
        var webSocketUrl = conversationDetails["WEBSOCKET_URL"]
        if (!webSocketUrl.isNullOrBlank()) {
            conversationDetails["WEBSOCKET_URL"] = webSocketUrl
        } else {
            // Once a URL is fetched, the conversation is recorded, using an empty id if none was
            // cached yet.
            webSocketUrl = super.getCurrentWebsocketConnectionUrl()
            val conversationId = conversationDetails["CONVERSATION_ID"]
            chatSessionProvider.insertConversationInDB(
                conversationId ?: "",
                ChatSessionUtility.getChatType(chatConfiguration)
            )
            conversationDetails["WEBSOCKET_URL"] = webSocketUrl
        }

        return webSocketUrl
    }

    override fun isSupportChatSession(): Boolean = false

}
