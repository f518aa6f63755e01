/*
 * Resolves and persists the conversation id and websocket URL for support chats. Each value is
 * looked up in the in-memory conversationDetails first, then in the stored session map. The
 * conversation id also falls back to a legacy preference key. A new value is generated only when
 * every lookup is blank. Both getters write their result back to conversationDetails, so later
 * calls skip storage. The websocket path reads the conversation id from that cache, so it relies
 * on getCurrentConversationId having run first. Building the manager with a non-null configuration
 * runs a blocking cleanup before any other call.
 */
package com.miroro.voice.chatsession

import android.content.Context
import com.miroro.voice.Converse
import com.miroro.voice.service.SupportChatStatusDetails
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.view.chat.ChatConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Chat Session Manager for support chat sessions
 */
internal class SupportChatSessionManager(
    private val context: Context,
    private val chatConfiguration: ChatConfiguration?,
    private val conversationDetailsProvider: ConversationDetailsProvider,
    private val liveChatCCM: LiveChatCCM,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : ChatSessionManager(conversationDetailsProvider) {

    /**
     * Null when there is no configuration or no sender, so sharedPrefKey then ends in "null".
     */
    private val queueId: Long?
        get() = chatConfiguration?.sender?.queueId

    private val chatSessionProvider: SupportChatSessionProviderImpl by lazy {
        SupportChatSessionProviderImpl(context, Converse.config, ChatSessionOperations(context, liveChatCCM = liveChatCCM))
    }

    /**
     * Runs during construction and blocks the constructing thread until the cleanup coroutine
     * completes.
     */
    init {
        if (chatConfiguration != null) {
            performCleanupIfNeeded(context)
        }
    }

    /**
     * Legacy storage key, for example queue 42 gives "agent_last_conv_id_42".
     */
    private val sharedPrefKey: String
        get() = "agent_last_conv_id_" + queueId

    /**
     * The id is resolved before the base class clears its state, so the stored session for that id
     * can still be found and cleared.
     */
    override suspend fun clearConversation() {
        val oldConversationId = getCurrentConversationId()
        chatSessionProvider.clearChatSession(oldConversationId)
        super.clearConversation()
    }

    override suspend fun getCurrentConversationId(
        generateConvId: Boolean,
        block: (() -> Unit)?
    ): String {
        var currentConversationId = conversationDetails["CONVERSATION_ID"]

        if (currentConversationId.isNullOrBlank()) {
            // Doing a reverse lookup to get the conversation_id the new way
            currentConversationId =
                chatSessionProvider.getChatSessionMap()?.get("agent_last_conv_id")
        }

        if (currentConversationId.isNullOrBlank()) {
            // Doing the reverse lookup to get the conversation_id the old way
            currentConversationId = chatSessionProvider.getConversationIdSavedInLegacyFormat(sharedPrefKey)
        }

        // Generation happens only when the cache, session map and legacy key all gave a blank
        // value and the caller allowed it.
        if ((currentConversationId.isNullOrBlank()) && generateConvId) {
            // Generating a new conversation id
            currentConversationId = if (!liveChatCCM.isChatOnWebSocketEnabled) {
                conversationDetailsProvider.generateConversationIdLocally(ConversationDetailsProvider.GenerationAlgorithm.RANDOM_UUID)
            } else {
                super.getCurrentConversationId(generateConvId, block)
            }
            // The new id is stored with an empty websocket URL, which
            // getCurrentWebsocketConnectionUrl later treats as missing.
            chatSessionProvider.updateChatSession(currentConversationId, "")

            // Inserting the conversation into the DB
            val chatType = ChatSessionUtility.getChatType(chatConfiguration)
            chatSessionProvider.insertConversationInDB(currentConversationId, chatType)
        }

        // Caching it
        conversationDetails["CONVERSATION_ID"] = currentConversationId ?: ""
        return currentConversationId ?: ""
    }

    override suspend fun getCurrentWebsocketConnectionUrl(): String {
        // With websocket chat off, nothing is looked up or cached.
        if (!liveChatCCM.isChatOnWebSocketEnabled) {
            return ""
        }

        var currentWSUrl = conversationDetails["WEBSOCKET_URL"]

        if (currentWSUrl.isNullOrBlank()) {
            currentWSUrl = chatSessionProvider.getChatSessionMap()?.get("agent_last_websocket_connection_url")
        }

        if (currentWSUrl.isNullOrBlank()) {
            // Generate a new WS Connection Url
            currentWSUrl = super.getCurrentWebsocketConnectionUrl()
            // Falls back to "" if no conversation id has been cached yet, and the session is then
            // stored under that empty id.
            val convID = conversationDetails["CONVERSATION_ID"] ?: ""
            chatSessionProvider.updateChatSession(
                convID,
                currentWSUrl,
                SupportChatStatusDetails::class.java
            )

            // Inserting the conversation into the DB
            val chatType = ChatSessionUtility.getChatType(chatConfiguration)
            chatSessionProvider.insertConversationInDB(convID, chatType)
        }

        // Caching it
        conversationDetails["WEBSOCKET_URL"] = currentWSUrl
        return currentWSUrl
    }

    override fun isSupportChatSession(): Boolean = true

    /**
     * Method to remove the old conversation, if existing, when the chat
     * configuration no longer matches it.
     */
    fun performCleanupIfNeeded(context: Context) {
        // Any exception is caught and reported on a separate coroutine, so construction itself
        // does not throw.
        try {
            runBlocking(dispatcher) {
                val oldConversationId = getCurrentConversationId()
                // Uses an empty sender id when the configuration or its sender is null.
                val newConfigId = chatConfiguration?.sender?.id ?: ""
                val chatType = ChatSessionUtility.getChatType(chatConfiguration)
                chatSessionProvider.clearConversationForInvalidConfig(oldConversationId, newConfigId, chatType)
            }
        } catch (e: Exception) {
            CoroutineScope(dispatcher).launch {
                Converse.crashReportUseCase.sendCrashReport(context, e)
            }
        }
    }
}
