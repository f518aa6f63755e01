package com.miroro.voice.chatsession

import android.content.Context
import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.service.SupportChatStatusDetails
import com.miroro.voice.utils.Constants
import com.miroro.voice.utils.JsonUtils
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Keeps the support (bot and agent) chat session in the host app's local storage: the current
 * conversation, its websocket URL and the details needed to resume it. The bot timing rules come
 * from [BotChatSessionProviderImpl] and the chat cache work from [ChatSessionOperations].
 */
internal class SupportChatSessionProviderImpl(
    private val context: Context,
    private val converseConfig: ConverseConfiguration?,
    private val chatSessionOperations: ChatSessionOperations
) : ChatSessionProvider by chatSessionOperations,
    BotChatSessionProvider by BotChatSessionProviderImpl(context, converseConfig) {

    private val moshi by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }

    suspend fun getChatSessionMap(): Map<String, String?>? =
        converseConfig?.getFromLocalStorage(context, SESSION_KEY)
            ?.let { JsonUtils.getHashMapFromJson(String::class.java, String::class.java, it) }

    /**
     * Stores the conversation and its websocket URL, and the session details when given.
     */
    suspend fun <T> updateChatSession(
        conversationId: String,
        websocketConnectionUrl: String,
        detailsClass: Class<T>? = null,
        details: T? = null
    ) {
        val session = getChatSessionMap().orEmpty().toMutableMap()
        session[CONVERSATION_ID_KEY] = conversationId
        session[WEBSOCKET_URL_KEY] = websocketConnectionUrl
        if (detailsClass != null && details != null) {
            session[DETAILS_KEY] = moshi.adapter(detailsClass).toJson(details)
        }
        converseConfig?.saveToLocalStorage(
            context, SESSION_KEY,
            JsonUtils.convertHashMapToJson(String::class.java, String::class.java, session.mapValues { it.value.orEmpty() })
        )
    }

    suspend fun updateChatSession(conversationId: String, websocketConnectionUrl: String) =
        updateChatSession<Any>(conversationId, websocketConnectionUrl, null, null)

    suspend fun <T> getChatSession(detailsClass: Class<T>): T? =
        getChatSessionMap()?.get(DETAILS_KEY)?.takeIf { it.isNotBlank() }?.let {
            try {
                moshi.adapter(detailsClass).fromJson(it)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * The stored support chat as a configuration to launch it again; null when none is stored.
     */
    suspend fun getChatConfiguration(): ChatConfiguration? =
        getChatSession(SupportChatStatusDetails::class.java)?.asChatConfiguration()

    /**
     * Forgets the session and the conversation's "chat started" flag.
     */
    suspend fun clearChatSession(conversationId: String) {
        converseConfig?.clearFromLocalStorage(context, SESSION_KEY)
        if (conversationId.isNotBlank()) converseConfig?.clearFromLocalStorage(context, conversationId)
    }

    /**
     * The conversation id that older versions stored under their own key.
     */
    suspend fun getConversationIdSavedInLegacyFormat(key: String): String? =
        converseConfig?.getFromLocalStorage(context, key)

    /**
     * A stored session of another sender (another user signed in) is forgotten, and the purge of
     * expired conversations runs.
     */
    suspend fun clearConversationForInvalidConfig(oldConversationId: String, newConfigId: String, chatType: ChatType) {
        val storedSender = getChatSession(SupportChatStatusDetails::class.java)?.sender?.id
        if (storedSender != null && storedSender != newConfigId) {
            clearChatSession(oldConversationId)
        }
        deleteAllExpiredConversations(if (storedSender == newConfigId) oldConversationId else "")
    }

    companion object {
        private const val SESSION_KEY = "agent_chat_session"
        const val CONVERSATION_ID_KEY = Constants.AGENT_LAST_CONV_ID
        const val WEBSOCKET_URL_KEY = Constants.AGENT_LAST_WEBSOCKET_CONNECTION_URL
        private const val DETAILS_KEY = Constants.AGENT_LAST_CHAT_DETAILS
    }
}
