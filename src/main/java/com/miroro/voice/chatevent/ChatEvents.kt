/*
 * Sends a connect-with-support event once per conversation and records a local flag so it is not
 * sent again. sendConnectWithSupportEvent reads the flag stored under the conversation id in
 * Converse.config local storage. If the flag is not "true", saveSupportChatSession writes it and
 * stores session details. An analytics event is then sent, followed by the action text as a chat
 * message. markConnectWithSupportEventSuccess writes the same flag directly.
 */
package com.miroro.voice.chatevent

import android.content.Context
import com.miroro.voice.ChatProvider
import com.miroro.voice.Converse
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.chatsession.ChatSessionManager
import com.miroro.voice.chatsession.ChatSessionOperations
import com.miroro.voice.chatsession.SupportChatSessionProviderImpl
import com.miroro.voice.service.SupportChatStatusDetails
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType

internal class ChatEvents constructor(private val chatProvider: ChatProvider? = null) {

    /**
     * marks that connect with agent event is successful
     */
    suspend fun markConnectWithSupportEventSuccess(context: Context, convId: String) {
        Converse.config?.saveToLocalStorage(context, convId, "true")
    }

    /**
     * sends connect with agent event and creates support chat session
     */
    suspend fun sendConnectWithSupportEvent(
        context: Context,
        convId: String,
        websocketConnectionUrl: String,
        liveChatCCM: LiveChatCCM,
        chatConfiguration: ChatConfiguration? = null,
    ) {
        // A blank conversation id returns before anything is read or stored, so no flag is ever
        // keyed on an empty id.
        if (convId.isBlank()) {
            return
        }
        val localSessionId = Converse.config?.getFromLocalStorage(context, convId)
        var eventType = AnalyticsEventType.CONNECT_WITH_AGENT
        // A missing configuration counts as a bot chat.
        val chatType = chatConfiguration?.typeOfChat ?: ChatType.BOT
        var eventAction = EventType.CONNECT_WITH_AGENT.value
        // Both conditions are needed to switch to the bot event. For example, BOT with
        // isChatbotEnabled false still sends CONNECT_WITH_AGENT.
        if (chatType == ChatType.BOT && liveChatCCM.isChatbotEnabled) {
            eventType = AnalyticsEventType.CONNECT_WITH_BOT
            eventAction = EventType.CONNECT_WITH_BOT.value
        }
        val supportSessionProvider = SupportChatSessionProviderImpl(
            context,
            Converse.config,
            ChatSessionOperations(context, liveChatCCM = liveChatCCM)
        )
        // The flag is the "true" string written by saveSupportChatSession and
        // markConnectWithSupportEventSuccess. When Converse.config is null, the read gives null
        // and this check never stops the event.
        if (localSessionId == "true") {
            // already called
            return
        }
        // The flag is saved before the analytics event and the message are sent, so a repeated
        // call that starts after this point returns early.
        saveSupportChatSession(
            context,
            convId,
            websocketConnectionUrl,
            chatConfiguration,
            supportSessionProvider
        )
        AnalyticsUtils.sendAnalyticsEvent(eventType)
        // With no chat provider, only the analytics event goes out.
        chatProvider?.let {
            it.sendMessage(
                message = eventAction,
                convId = convId,
                localMessageId = 0L,
                clientMessageId = "CONNECT_WITH_SUPPORT",
                chatConfiguration = chatConfiguration,
                isChatCacheEnabled = liveChatCCM.isChatCacheEnabled,
            )
        }
    }

    /**
     * saves support chat session details locally
     */
    suspend fun saveSupportChatSession(
        context: Context,
        convId: String,
        websocketConnectionUrl: String,
        chatConfiguration: ChatConfiguration?,
        supportChatSessionProvider: SupportChatSessionProviderImpl,
    ) {
        // The flag is written even when chatConfiguration is null. Session details are stored only
        // when a configuration is present.
        Converse.config?.saveToLocalStorage(context, convId, "true")
        chatConfiguration?.let {
            supportChatSessionProvider.updateChatSession(
                convId,
                websocketConnectionUrl,
                SupportChatStatusDetails::class.java,
                SupportChatStatusDetails(
                    windowTitle = chatConfiguration.windowtitle,
                    sender = chatConfiguration.sender,
                    receiver = chatConfiguration.receiver,
                    timeStamp = System.currentTimeMillis(),
                    metaData = chatConfiguration.metaData,
                    chatType = chatConfiguration.typeOfChat
                )
            )
        }
    }

    /**
     * close chat session and clear conversation
     */
    suspend fun closeChatSession(chatSessionManager: ChatSessionManager) {
        chatSessionManager.clearConversation()
    }

}
