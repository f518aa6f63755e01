/*
 * Works out whether an earlier support chat can be resumed, and relaunches it.
 * getAgentChatSessionStatus asks the chat session status use case on the given dispatcher. If the
 * server reports an active conversation, that conversation is written into local session storage.
 * Otherwise local storage is checked: another account's data is cleared, an active bot session is
 * kept, and otherwise the age of the connect-with-agent request decides. Each path sends an
 * analytics event through sendAnalyticsEventForAgentChatStatus before calling onCompletion.
 * resumeAgentChat reads the stored chat configuration on the IO dispatcher and launches the chat
 * on the main dispatcher.
 */
package com.miroro.voice.api

import android.content.Context

import com.miroro.voice.Converse
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsSupportChatData
import com.miroro.voice.chatevent.ChatEvents
import com.miroro.voice.chatsession.ChatSessionManager
import com.miroro.voice.chatsession.ChatSessionOperations
import com.miroro.voice.chatsession.ChatSessionUtility
import com.miroro.voice.chatsession.SupportChatSessionProviderImpl
import com.miroro.voice.service.ChatRequestAttributes
import com.miroro.voice.model.ConversationStatus
import com.miroro.voice.network.Failure
import com.miroro.voice.service.ConverseChatResult
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.SupportChatStatusDetails
import com.miroro.voice.service.mapToCurrentChatParameters
import com.miroro.voice.utils.DateUtils
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.utils.LogUtils
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.chat.ChatType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ResumeAgentChatAPIImpl : ResumeAgentChatAPI {

    /**
     * Stores a conversation the server reports as active. It updates the session record with the
     * id, websocket URL and mapped parameters, then inserts the conversation with a chat type
     * derived from those parameters. It marks the connect-with-support event, sends the
     * resume-enabled event and reports CHAT_ACTIVE with no error. When the server gave no
     * websocket URL, the caller passes an empty string.
     */
    private suspend fun handleGetChatStatusSuccessWithActiveConversation(
        context: Context,
        supportChatSessionProvider: SupportChatSessionProviderImpl,
        chatRequestAttributes: ChatRequestAttributes,
        inProgressConversationId: String,
        websocketConnectionUrl: String,
        metadata: Map<String, String>?,
        onCompletion: (ConversationStatus?, ConverseError?) -> Unit
    ) {
        LogUtils.d("ConverseLog", "Conversation History Found!")

        // A null metadata map is passed through to the mapping as is.
        val mappedCurrentChatParameters =
            chatRequestAttributes.mapToCurrentChatParameters(metadata)

        LogUtils.d(
            "ConverseWebsocket",
            "${chatRequestAttributes.windowTitle}Window Title is = "
        )

        supportChatSessionProvider.updateChatSession(
            inProgressConversationId,
            websocketConnectionUrl,
            SupportChatStatusDetails::class.java,
            mappedCurrentChatParameters
        )
        // The chat type is derived from the mapped parameters viewed as a chat configuration, not
        // taken from the raw request attributes.
        supportChatSessionProvider.insertConversationInDB(
            inProgressConversationId,
            ChatSessionUtility.getChatType(mappedCurrentChatParameters.asChatConfiguration())
        )

        ChatEvents().markConnectWithSupportEventSuccess(context, inProgressConversationId)

        sendAnalyticsEventForAgentChatStatus(
            inProgressConversationId,
            AnalyticsEventType.AGENT_CHAT_STATUS_RESUME_ENABLED,
            mappedCurrentChatParameters.chatType
        )

        onCompletion.invoke(ConversationStatus.CHAT_ACTIVE, null)
    }

    /**
     * Sets the conversation id on the analytics chat properties, which is skipped when
     * Converse.converseAnalytics is null, and then sends the event. A null chat type is reported
     * as BOT.
     */
    private fun sendAnalyticsEventForAgentChatStatus(
        inProgressConversationId: String?,
        analyticsEventType: AnalyticsEventType,
        chatType: ChatType?
    ) {
        Converse.converseAnalytics?.setChatProperties(inProgressConversationId, null)
        AnalyticsUtils.sendAnalyticsEvent(analyticsEventType, AnalyticsSupportChatData(chatType ?: ChatType.BOT))
    }

    /**
     * Compares the logged-in account id with the sender id of the stored configuration. If both
     * are null, for example when signed out with nothing stored, they are equal and nothing is
     * cleared. If only one of them is null, the conversation is cleared.
     */
    suspend fun clearPreviousUserDataFromStorageIfApplicable(
        chatSessionManager: ChatSessionManager,
        supportChatSessionProvider: SupportChatSessionProviderImpl
    ) {
        val resumeSession = supportChatSessionProvider.getChatConfiguration()
        // Stored data belongs to another account: drop it
        if (Converse.authParams?.accountID != resumeSession?.sender?.id) {
            chatSessionManager.clearConversation()
        }
    }

    /**
     * Returns true without looking at the cache when websocket chat is disabled, so the bot-resume
     * check then depends only on isBotConversationActive. Otherwise it is true only when the
     * session map holds a non-blank URL under that key. A null map or a missing key gives false.
     */
    suspend fun doesWSSUrlExistsInCache(
        supportChatSessionProvider: SupportChatSessionProviderImpl,
        liveChatCCM: LiveChatCCM
    ): Boolean {
        if (false == liveChatCCM.isChatOnWebSocketEnabled) {
            return true
        }

        val chatSessionMap = supportChatSessionProvider.getChatSessionMap()

        return !chatSessionMap?.get("agent_last_websocket_connection_url")
            .isNullOrBlank()
    }

    /**
     * Returns at once, without launching anything, when setup isn't done; isSetupDone reports the
     * error through the lambda. The scope is created per call and not kept, so the caller can't
     * cancel the work. onCompletion runs on the given dispatcher, not on a switched context.
     */
    override fun getAgentChatSessionStatus(
        context: Context,
        onCompletion: (ConversationStatus?, ConverseError?) -> Unit,
        dispatcher: CoroutineDispatcher
    ) {
        if (false == VoiceUtils.isSetupDone { onCompletion(null, it) }) {
            return
        }

        val coroutineScope = CoroutineScope(dispatcher)
        coroutineScope.launch {
            // Fresh InternalApiImpl instances are created here and below; no instance is shared
            // between steps.
            val resultValue =
                InternalApiImpl(context).chatSessionStatusUseCase.getAgentChatSessionStatus()

            if (resultValue.isSuccess) {
                // On success, a value is assumed to be present, so the non-null assertion throws
                // if getOrNull() returns null.
                resultValue.getOrNull()!!.let { agentChatSessionStatusResponse ->
                    val liveChatCCM = InternalApiImpl(context).liveChatCCM
                    // The manager and the provider are built with the same liveChatCCM, so both
                    // work against the same chat settings.
                    val chatSessionManager =
                        ChatSessionUtility.createChatSessionManager(
                            context,
                            liveChatCCM = liveChatCCM
                        )
                    val supportChatSessionProvider =
                        SupportChatSessionProviderImpl(
                            context,
                            Converse.config,
                            ChatSessionOperations(context, liveChatCCM = liveChatCCM)
                        )
                    val conversationId = agentChatSessionStatusResponse.conversationId
                    // All three conditions must hold to take the active path. For example,
                    // isActiveConversation true with conversationId "" falls through to the
                    // local-storage path.
                    if (agentChatSessionStatusResponse.isActiveConversation
                        && !conversationId.isNullOrBlank()
                        && null != agentChatSessionStatusResponse.requestAttributes
                    ) {
                        agentChatSessionStatusResponse.requestAttributes?.let { requestAttributes ->
                            handleGetChatStatusSuccessWithActiveConversation(
                                context,
                                supportChatSessionProvider,
                                requestAttributes,
                                conversationId,
                                agentChatSessionStatusResponse.websocketConnectionUrl ?: "",
                                agentChatSessionStatusResponse.metadata,
                                onCompletion
                            )
                        }
                    } else {
                        // Reached when the server has no usable active conversation; the result
                        // then depends only on locally stored session data.
                        handleGetChatStatusSuccessWithNoConversationHistory(
                            chatSessionManager, supportChatSessionProvider, liveChatCCM, onCompletion
                        )
                    }
                }
            }
            // Checked separately from isSuccess, not as an else. A failure sends the network-error
            // event, maps the Failure to a ConverseError and reports (null, error).
            if (resultValue.isFailure) {
                val failure = resultValue.errorOrNull()
                AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.AGENT_CHAT_STATUS_NETWORK_ERROR)
                val converseErrorFromFailure =
                    InternalApiImpl().serviceFailureHandler.getConverseErrorFromFailure(failure as Failure)
                onCompletion(null, converseErrorFromFailure)
            }
        }
    }

    /**
     * With no stored status details, it reports resume-not-enabled with an empty conversation id
     * and completes with (null, null). Otherwise it reports CHAT_ACTIVE, using the chat type from
     * the stored session.
     */
    suspend fun handleBotChatSessionStatus(
        chatSessionManager: ChatSessionManager,
        supportChatSessionProvider: SupportChatSessionProviderImpl,
        onCompletion: (ConversationStatus?, ConverseError?) -> Unit
    ) {
        val resumeBotSession =
            supportChatSessionProvider.getChatSession(SupportChatStatusDetails::class.java)

        if (null == resumeBotSession) {
            sendAnalyticsEventForAgentChatStatus(
                "",
                AnalyticsEventType.AGENT_CHAT_STATUS_RESUME_NOT_ENABLED,
                ChatType.BOT
            )
            onCompletion.invoke(null, null)
        } else {
            sendAnalyticsEventForAgentChatStatus(
                chatSessionManager.getCurrentConversationId(),
                AnalyticsEventType.AGENT_CHAT_STATUS_WITH_NO_CONVERSATION_RESUME_ENABLED,
                resumeBotSession.chatType
            )

            onCompletion.invoke(ConversationStatus.CHAT_ACTIVE, null)
        }
    }

    /**
     * Local-storage path: it clears another account's data, then resumes an active bot session,
     * and otherwise falls back to the agent connect-time check.
     */
    suspend fun handleGetChatStatusSuccessWithNoConversationHistory(
        chatSessionManager: ChatSessionManager,
        supportChatSessionProvider: SupportChatSessionProviderImpl,
        liveChatCCM: LiveChatCCM,
        onCompletion: (ConversationStatus?, ConverseError?) -> Unit
    ) {
        LogUtils.d("ConverseLog", "No Conversation History Found!")

        // Runs first so that the checks below read storage only after another account's stored
        // data has been dropped.
        clearPreviousUserDataFromStorageIfApplicable(chatSessionManager, supportChatSessionProvider)

        // The cache check runs only when a bot conversation is active, because && short-circuits.
        if (supportChatSessionProvider.isBotConversationActive()
            && doesWSSUrlExistsInCache(supportChatSessionProvider, liveChatCCM)
        ) {
            handleBotChatSessionStatus(
                chatSessionManager, supportChatSessionProvider, onCompletion
            )
            return
        }

        // Reached when no bot session can be resumed; the connect-with-agent timestamp then
        // decides.
        handleMultipleConnectWithAgentCalls(
            chatSessionManager,
            supportChatSessionProvider,
            onCompletion
        )
    }

    /**
     * Decides from the stored connect-with-agent time whether a fresh agent request counts as
     * active. A missing session or missing time, or a request 5 or more seconds old, reports
     * resume-not-enabled, clears the session for the current conversation id and completes with
     * (null, null). For example, a request made 3 seconds ago gives 3 < 5, and CHAT_ACTIVE is
     * reported without clearing anything.
     */
    suspend fun handleMultipleConnectWithAgentCalls(
        chatSessionManager: ChatSessionManager,
        supportChatSessionProvider: SupportChatSessionProviderImpl,
        onCompletion: (ConversationStatus?, ConverseError?) -> Unit
    ) {
        // The saved timestamp is cleared before the session is read, on every call, whatever
        // branch follows.
        supportChatSessionProvider.clearSavedTimestamp()
        val resumeSession =
            supportChatSessionProvider.getChatSession(SupportChatStatusDetails::class.java)
        val inProgressConversationId = chatSessionManager.getCurrentConversationId()
        val connectWithAgentTime = resumeSession?.connectWithAgentTime

        if (null == resumeSession
            || null == connectWithAgentTime
        ) {
            sendAnalyticsEventForAgentChatStatus(
                inProgressConversationId,
                AnalyticsEventType.AGENT_CHAT_STATUS_RESUME_NOT_ENABLED,
                ChatType.AGENT
            )

            supportChatSessionProvider.clearChatSession(inProgressConversationId)
            onCompletion.invoke(null, null)
        } else if (DateUtils.getTimeDifferenceToCurrentSystemTimeInSeconds(connectWithAgentTime)
            < 5L
        ) {
            // Connect-with-agent request is less than 5 seconds old: still treated as active
            sendAnalyticsEventForAgentChatStatus(
                inProgressConversationId,
                AnalyticsEventType.AGENT_CHAT_STATUS_WITH_NO_CONVERSATION_RESUME_ENABLED,
                resumeSession.chatType
            )
            onCompletion.invoke(ConversationStatus.CHAT_ACTIVE, null)
        } else {
            sendAnalyticsEventForAgentChatStatus(
                inProgressConversationId,
                AnalyticsEventType.AGENT_CHAT_STATUS_RESUME_NOT_ENABLED,
                ChatType.AGENT
            )
            supportChatSessionProvider.clearChatSession(inProgressConversationId)
            onCompletion.invoke(null, null)
        }
    }

    /**
     * Returns at once when setup isn't done. Otherwise the stored chat configuration is read on
     * ioDispatcher, and every completion or launch is switched to mainDispatcher.
     */
    override fun resumeAgentChat(
        context: Context,
        mainDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
        onCompletion: (ConverseChatResult?, ConverseError?) -> Unit
    ) {
        if (false == VoiceUtils.isSetupDone { onCompletion(null, it) }) {
            return
        }

        val coroutineScope = CoroutineScope(ioDispatcher)
        coroutineScope.launch {
            val liveChatCCM = InternalApiImpl(context).liveChatCCM
            val chatSessionManager = ChatSessionUtility.createChatSessionManager(
                context, liveChatCCM = liveChatCCM
            )
            val supportChatSessionProvider = SupportChatSessionProviderImpl(
                context,
                Converse.config,
                ChatSessionOperations(context, liveChatCCM = liveChatCCM)
            )
            // Unlike the status check, this path doesn't compare account ids; it uses whatever
            // configuration is stored.
            val resumeSession = supportChatSessionProvider.getChatConfiguration()
            // If the stored configuration can't be loaded, an analytics event is sent and the
            // caller gets (null, null).
            if (null == resumeSession) {
                AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.RESUME_CHAT_CONFIGURATION_LOAD_FAILED)
                withContext(mainDispatcher) {
                    onCompletion(null, null)
                }
            } else {
                // The analytics chat type comes from the configuration's typeOfChat.
                sendAnalyticsEventForAgentChatStatus(
                    chatSessionManager.getCurrentConversationId(),
                    AnalyticsEventType.CHAT_RESUMED,
                    resumeSession.typeOfChat
                )
                withContext(mainDispatcher) {
                    // onCompletion is handed to launchChat, so the resumed chat's result reaches
                    // the caller through that call.
                    Converse.launchChat(
                        context,
                        resumeSession,
                        onCompletion
                    )
                }
            }
        }
    }
}
