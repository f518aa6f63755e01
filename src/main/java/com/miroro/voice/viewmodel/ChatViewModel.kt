/*
 * An abstract base ViewModel for chat screens: it registers itself as the ChatProvider's result
 * callback, turns send and receive outcomes into message status updates, LiveData events and
 * analytics, and runs a bot inactivity timer. Control enters through startFetchingMessages, which
 * sets up the inactivity timer for bot chats and then starts the provider. Results come back
 * through the ChatResultCallback overrides, which hand work to abstract persistence methods that
 * subclasses implement. messageList, mLastTimeSection and currentErrorThrownCount are shared state
 * across these paths. botInactivityManager is lateinit and is assigned only for bot chats in
 * startFetchingMessages, so that call must come before any bot send success.
 */
package com.miroro.voice.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miroro.voice.ChatProvider
import com.miroro.voice.ChatResultCallback
import com.miroro.voice.Converse
import com.miroro.voice.PollingChatProvider
import com.miroro.voice.WebsocketChatProvider
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsErrorEventData
import com.miroro.voice.analytics.event.AnalyticsErrorPayload
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsMessageEventData
import com.miroro.voice.analytics.event.AnalyticsResendMessage
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.cache.entity.ChatMessageEntity
import com.miroro.voice.chatevent.ChatEvents
import com.miroro.voice.chatsession.ChatSessionManager
import com.miroro.voice.chatsession.ChatSessionUtility
import com.miroro.voice.chatsession.SupportChatSessionProviderImpl
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.network.Failure
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.presenter.ChatPresenter
import com.miroro.voice.service.ConverseError
import com.miroro.voice.usecase.ChatUseCase
import com.miroro.voice.utils.BotInactivityManager
import com.miroro.voice.utils.ChatUIClickAction
import com.miroro.voice.utils.Constants
import com.miroro.voice.utils.InputFieldState
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.utils.LogUtils
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatType
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Subclasses supply storage through the abstract methods (status updates, message LiveData, retry
 * and delete). This class keeps the provider callbacks, session rules and analytics in one place.
 */
internal abstract class ChatViewModel(
    application: Application,
    private val chatPresenter: ChatPresenter,
    val chatUseCase: ChatUseCase,
    val chatSessionManager: ChatSessionManager,
    val chatSessionProvider: SupportChatSessionProviderImpl,
    val chatConfig: ChatConfiguration?,
    private val chatProvider: ChatProvider,
    private val liveChatCCM: LiveChatCCM
) : AndroidViewModel(application), ChatResultCallback {
    var lastCreatedAt: Long = 0
    /**
     * 120000, read as milliseconds. processMessage compares it with the gap between createdAt
     * values.
     */
    val TWO_MIN = 2 * 60 * 1000

    /**
     * Each single call is synchronized, but iterating it still needs external locking on the list.
     * getInputFieldVisibilityStatus reads whether it is empty, checkForOrderDeliveredAndUpdate
     * reads its first item, and clearChats empties it.
     */
    val messageList: MutableList<ChatMessageItem> =
        Collections.synchronizedList(mutableListOf<ChatMessageItem>())
    /**
     * Incremented once per receive failure. It decides both whether the failure reaches the UI and
     * whether it is sampled into analytics.
     */
    var currentErrorThrownCount = 0
    /**
     * Holds the createdAt of the last message that got a time header, not of the last message
     * processed. Starting at 0 means the first valid message with createdAt above 120000 shows its
     * time.
     */
    var mLastTimeSection: Long = 0
    private val _inputFieldStateLiveData: MutableLiveData<InputFieldState> by lazy {
        MutableLiveData()
    }
    private val menuActionEvent: MutableLiveData<ChatUIClickAction> by lazy { MutableLiveData<ChatUIClickAction>() }
    private val onErrorEvent: MutableLiveData<ConverseError> by lazy { MutableLiveData<ConverseError>() }
    private val _conversationClosedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val connectWithSupportFailedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Texts queued for accessibility announcements. It is emptied at the start of every
     * startFetchingMessages.
     */
    val newMessagesList = Collections.synchronizedList(mutableListOf<String>())

    init {
        // Share the view model scope with the websocket chat provider
        if(chatProvider is WebsocketChatProvider){
            // Coroutines the websocket provider starts in this scope are cancelled when the
            // ViewModel is cleared.
            chatProvider.viewModelScope = viewModelScope
        }
        // Matched by the null registration in onCleared.
        chatProvider.setChatMessageResultCallback(this)
    }

    /**
     *  Getter for Chat Type
     *
     *  @return ChatType
     */
    val chatType: ChatType
        get() = chatConfig?.typeOfChat ?: ChatType.BOT
    /**
     * The codes used here are 3 for a failed send and 2 for a successful send, which also passes
     * the server id and timestamp.
     */
    abstract suspend fun updateMessageStatus(
        conversationId: String,
        localMessageId: Long,
        messageStatus: Int,
        serverId: Long = 0,
        serverTimeStamp: Long? = 0
    )
    /**
     * Uses setValue, unlike the postValue calls elsewhere, so it must run on the main thread.
     */
    open fun clearChats() {
        messageList.clear()
        chatProvider.clearChat()
        _conversationClosedLiveData.setValue(false)
    }

    /**
     * Null for any provider that is not a PollingChatProvider.
     */
    val pollingChatLiveData: LiveData<Int>?
        get() = if (chatProvider is PollingChatProvider) chatProvider.getChatLiveData() else null

    val inputFieldStateLiveData: LiveData<InputFieldState>
        get() = _inputFieldStateLiveData

    val menuActionEventsData: LiveData<ChatUIClickAction>
        get() = menuActionEvent
    val onErrorEventData: LiveData<ConverseError>
        get() = onErrorEvent

    val conversationClosedLiveData: LiveData<Boolean>
        get() = _conversationClosedLiveData

    val connectWithSupportLiveData: LiveData<Boolean>
        get() = connectWithSupportFailedLiveData

    /**
     * Converts a failure returned by the Converse backend apis into a ConverseError
     * and posts it as an error event.
     * @param [it] the failure to convert
     */
    fun handleFailure(it: Failure): ConverseError {
        // Builds a new InternalApiImpl on every failure to reach its failure handler.
        val converseError = InternalApiImpl().serviceFailureHandler.getConverseErrorFromFailure(it)
        LogUtils.d("ConverseLog", converseError.message() + "ConverseError ")
        // postValue may be called from any thread. If several posts arrive before the main thread
        // runs, only the last one is delivered.
        onErrorEvent.postValue(converseError)
        return converseError
    }

    private fun logNetworkErrors(failure: Failure) {
        if (canSendAnalytics()) {
            // Failures that are not ServiceFailure pass null error data to the payload builder.
            val serviceFailure = failure as? ServiceFailure
            val errorPayload = AnalyticsErrorPayload().getFromConverseChatError(
                serviceFailure?.errorData as ConverseError?
            )
            AnalyticsUtils.sendAnalyticsEvent(
                AnalyticsEventType.GET_MESSAGE_NETWORK_ERROR,
                AnalyticsErrorEventData(errorPayload)
            )
        }
    }

    private suspend fun handleChatbotInactivityUI(convId: String) {
        // Only bot chats get a timer. A second call replaces the earlier manager with a new one.
        if (chatType != ChatType.BOT) return
        val chatbotInactivityDurationFromCCM: Long =
            ChatSessionUtility.getChatbotInactivityTimeInSeconds(liveChatCCM).toLong()
        botInactivityManager = BotInactivityManager(convId, viewModelScope, chatbotInactivityDurationFromCCM)
        // Runs before startTimer so the first timer uses the remaining time restored from storage,
        // not the full CCM duration.
        updateRemainingBotInactivityTime(chatbotInactivityDurationFromCCM)

        // The callback launches a coroutine because updateUIForInactiveBotChat is a suspend
        // function.
        botInactivityManager.startTimer {
            viewModelScope.launch {
                updateUIForInactiveBotChat(convId)
            }
        }
    }

    /**
     * Marks pending messages as failed
     */
    abstract suspend fun updatePendingMessagesAsFailed()

    open suspend fun startFetchingMessages(convId: String){
        // Order matters: clear the accessibility queue, prepare the bot timer, then start the
        // provider, so early callbacks find botInactivityManager assigned.
        newMessagesList.clear()
        handleChatbotInactivityUI(convId)
        chatProvider.startFetchingMessages()
    }

    override fun onReceiveMessageFailure(failure: Failure) {
        handleGetMessagesFailure(failure)
    }

    /**
     * The literal id CONNECT_WITH_SUPPORT marks the support connect event. Any other id must parse
     * as a Long, or toLong throws NumberFormatException.
     */
    override suspend fun onSendMessageFailure(failure: Failure, convId: String, clientMessageId: String, isChatCacheEnabled: Boolean){
        // clientMessageId is CONNECT_WITH_SUPPORT for the connect with support event
        if (clientMessageId != "CONNECT_WITH_SUPPORT") {
            LogUtils.d("ConverseWebsocket", "onSendMessageFailure for normal message")
            val localMsgId = clientMessageId.toLong()
            // Status 3 marks the local message as failed before the error is reported.
            updateMessageStatus(convId, localMsgId, 3)
            handleSendMessagesAPIFailure(failure, isChatCacheEnabled)
        } else {
            LogUtils.d("ConverseWebsocket", "onSendMessageFailure for CONNECT_WITH_SUPPORT")

            // clear chat session info for Connect with Support
            chatSessionProvider.clearChatSession(convId)
            connectWithSupportFailedLiveData.postValue(true)
            chatProvider.supportChatConnectionFailed(true)
        }
    }

    override suspend fun onSendMessageSuccess(serverId: Long, convId: String, clientMessageId: String?, serverTimeStamp: Long?) {
        // clientMessageId is CONNECT_WITH_SUPPORT for the connect with support event
        if(clientMessageId == "CONNECT_WITH_SUPPORT"){
            LogUtils.d("ConverseWebsocket", "onSendMessageSuccess for CONNECT_WITH_SUPPORT")
            chatConfig?.let {
                chatSessionProvider.saveTimestampForConnectWithBot(it)
            }
        } else {
            LogUtils.d("ConverseWebsocket", "onSendMessageSuccess for normal message")
            // For normal messages the id must not be null; the non-null assertion throws if it is.
            val localMsgId = clientMessageId!!.toLong()
            updateMessageStatus(convId, localMsgId, 2, serverId, serverTimeStamp)
            handleSendMessageAPISuccess(serverId, clientMessageId)
        }

        // For bot chats every success, including the support connect event, restarts the
        // inactivity countdown. This throws if botInactivityManager was never assigned.
        if (chatType != ChatType.BOT) return
        botInactivityManager.restartTimer {
            viewModelScope.launch {
                updateUIForInactiveBotChat(convId)
            }
        }
    }

    /**
     * Non-support sessions simply enable input. Support sessions send the connect event, whose
     * outcome returns through onSendMessageSuccess or onSendMessageFailure under the
     * CONNECT_WITH_SUPPORT id.
     */
    override suspend fun onChatSessionStarted() {
        if (!chatSessionManager.isSupportChatSession()) {
            _inputFieldStateLiveData.postValue(InputFieldState.SHOW_CAMERA_AND_EDITTEXT_WITH_ENABLED)
        } else {
            // Sending CONNECT_WITH_SUPPORT on chatSessionStarted only for support chat sessions
            LogUtils.d("ConverseWebsocket", "Sending CONNECT_WITH_SUPPORT event on chatSessionStarted")
            sendConnectWithSupportEvent(getApplication<Application>(), chatSessionManager.getCurrentConversationId(), chatSessionManager.getCurrentWebsocketConnectionUrl(), liveChatCCM, chatConfig)
        }
    }

    private suspend fun sendConnectWithSupportEvent(context: Context, convId: String, websocketConnectionUrl: String, liveChatCCM: LiveChatCCM, chatConfig: ChatConfiguration?){
        // Wraps the provider in a new ChatEvents for each call.
        ChatEvents(chatProvider).sendConnectWithSupportEvent(context, convId, websocketConnectionUrl, liveChatCCM, chatConfig)
    }

    abstract suspend fun getChatMessagesLiveData(convId: String?, dispatcher: CoroutineDispatcher = Dispatchers.Default): LiveData<List<ChatMessageItem>>

    // Tracks bot inactivity for the current conversation
    lateinit var botInactivityManager: BotInactivityManager

    /**
     * Will calculate remaining time for the next chatbot inactivity check based on the duration
     * of last inactivity
     *
     * @param chatbotInactivityDurationFromCCM Chatbot Inactivity time in seconds from CCM
     */
    private suspend fun updateRemainingBotInactivityTime(chatbotInactivityDurationFromCCM: Long) {
        val chatbotInactivityDurationFromStorage =
            chatSessionProvider.getRemainingBotInactivityTimeInSecs(chatbotInactivityDurationFromCCM)
        var updatedChatbotInactivityDuration = chatbotInactivityDurationFromStorage
        // A stored remaining time that has already run out is clamped, so -15 becomes 0 and the
        // next check is due at once.
        if (updatedChatbotInactivityDuration <= 0) {
            updatedChatbotInactivityDuration = 0
        }
        botInactivityManager.updateDurationForNextInactivityCheck(updatedChatbotInactivityDuration)
    }

    /**
     * Update UI in case chatbot has become inactive
     * @see BotInactivityManager
     *
     * @param convId
     */
    suspend fun updateUIForInactiveBotChat(convId: String?) {
        // Two guards apply: only bot chats, and only when the stored session says the conversation
        // has expired.
        if (chatType != ChatType.BOT) return
        val isConversationExpired = chatSessionProvider.isBotConversationExpired()

        // Nothing to update while the bot conversation has not expired
        if (!isConversationExpired) return
        // The saved timestamp is cleared before the inactivity UI is shown.
        chatSessionProvider.clearSavedTimestamp()
        showInactivityUIForBot(convId)
    }

    /**
     * Show UI when bot conversation has been expired
     *
     * @param convId
     */
    abstract suspend fun showInactivityUIForBot(convId: String?)

    abstract suspend fun sendMessage(
        msg: String,
        convId: String,
        context: Context,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    )

    /**
     * We will update the input field state in case of agent message and user message is sent
     */
    suspend fun checkMessageTypeAndUpdateInputFieldStatus(messageType: String) {
        val visibilityStatus = getInputFieldVisibilityStatus(messageType)
        // A null result leaves the current input field state untouched.
        if (visibilityStatus != null) {
            if (visibilityStatus) {
                _inputFieldStateLiveData.postValue(InputFieldState.SHOW_CAMERA_AND_EDITTEXT_WITH_ENABLED)
            } else {
                _inputFieldStateLiveData.postValue(InputFieldState.HIDE_CAMERA_AND_EDITTEXT)
            }
        }
    }

    /**
     * Returns null outside support chat sessions, true for agent messages,
     * for user messages true when no last sent message timestamp is stored,
     * false otherwise.
     *
     * @param msgType message type to check
     * @return show or hide the inputField state
     */
    suspend fun getInputFieldVisibilityStatus(msgType: String): Boolean? {
        // Hide or show the input field only for support chat sessions
        if (!chatSessionManager.isSupportChatSession()) {
            return null
        }
        // agent messages always enable the input field
        return when {
            // Worked example in a support session: AGENT_ASSIGNED gives true; USER_MESSAGE with
            // messages present and a stored timestamp that is null or "" gives true; a non-empty
            // stored timestamp gives false; any other type gives false.
            msgType == ("AGENT_MESSAGE") || msgType == ("AGENT_ASSIGNED") -> {
                true
            }
            // for user messages, enable the input field only when the
            // sent message timestamp is empty.
            (msgType == "USER_MESSAGE") -> {
                // Returns from the whole function, so an empty messageList disables input whatever
                // timestamp is stored.
                if (messageList.isEmpty()) return false
                chatSessionProvider.getLastSentMessageTimestamp()
                    .isNullOrEmpty()
            }
            else -> {
                false

            }
        }
    }

    /**
     * Clears the saved bot session timestamp when the message is an agent escalation
     * @param cm chat item message
     */
    suspend fun clearBotSessionForAgentEscalation(cm: ChatMessageItem) {
        val messageType = cm.messageType
        // Other message types leave the saved bot timestamp in place.
        if (messageType == Constants.MESSAGE_TYPE_ENGAGEMENT_WAIT_INFORMATION) {
            chatSessionProvider.clearSavedTimestamp()
        }
    }

    abstract suspend fun retryFailedMessage(context: Context, item: ChatMessageItem, convId: String)

    suspend fun handleSendMessageAPISuccess(serverId: Long, msgType: String?) {
        // The saved timestamp feeds the bot flow, keyed by the current chat type. A null msgType
        // is sent to analytics as an empty string.
        chatSessionProvider.saveTimestampForMessagesForBotFlow(chatType)
        //Analytics:: Send Message Success
        AnalyticsUtils.sendAnalyticsEvent(
            AnalyticsEventType.MSG_SENT,
            AnalyticsMessageEventData(serverId, msgType.orEmpty(), liveChatCCM.isChatOnWebSocketEnabled)
        )
    }
    fun sendEvent(isConnectEvent: Boolean) {
        // Fire and forget on the IO dispatcher; the caller gets no result or error.
        viewModelScope.launch(Dispatchers.IO) {
            chatProvider.sendEvent(isConnectEvent)
        }
    }

    abstract suspend fun sendPillMessage(message: String?, item: ChatMessageItem, convId: String, context: Context)
    fun sendCrashReport(exception: Exception, dispatcher: CoroutineDispatcher) {
        // The caller picks the dispatcher; the coroutine is cancelled with the ViewModel.
        viewModelScope.launch(dispatcher) {
            Converse.crashReportUseCase
                .sendCrashReport(getApplication(), exception)
        }
    }

    suspend fun endConversation() {
        // Clears the session first, then hides input and marks the conversation closed, and
        // finally notifies the provider. processMessage reaches this for end-chat and agent-error
        // messages.
        chatSessionManager.clearConversation()
        _inputFieldStateLiveData.postValue(InputFieldState.HIDE_CAMERA_AND_EDITTEXT)
        _conversationClosedLiveData.postValue(true)
        chatProvider.conversationEnded()
    }

    ///////////////////////////////////////////////////////////////////////////
    // Analytics
    ///////////////////////////////////////////////////////////////////////////
    fun handleSendMessagesAPIFailure(it: Failure, isCacheEnabled: Boolean) {
        // Also posts the error to onErrorEventData through handleFailure. Two analytics events
        // follow: the network error, then the unsent-message view.
        val converseChatError = handleFailure(it)
        //Analytics
        val errorPayload = AnalyticsErrorPayload().getFromConverseChatError(converseChatError)
        val errorEventData = AnalyticsErrorEventData(errorPayload)
        AnalyticsUtils.sendAnalyticsEvent(
            AnalyticsEventType.SEND_MESSAGE_NETWORK_ERROR,
            errorEventData
        )
        AnalyticsUtils.sendAnalyticsEvent(
            AnalyticsEventType.UNSENT_MESSAGE_VIEWED,
            AnalyticsResendMessage(
                chatType.name,
                isCacheEnabled,
                liveChatCCM.isChatOnWebSocketEnabled
            )
        )
    }

    fun handleGetMessagesFailure(it: Failure) {
        // Only the first three failures (counts 0, 1 and 2) are posted to the UI; later ones are
        // only sampled into analytics.
        if(currentErrorThrownCount < 3){
            handleFailure(it)
        }
        logNetworkErrors(it)
        // Incremented after logging, so canSendAnalytics sees the count before this failure.
        ++currentErrorThrownCount
    }

    private fun canSendAnalytics(): Boolean {
        // Sends on counts 0, 3, 6 and so on up to 45, which is at most 16 analytics events. Count
        // 48 and above never sends.
        return currentErrorThrownCount <= 45 && ((currentErrorThrownCount % 3) == 0)
    }

    fun checkForOrderDeliveredAndUpdate() {
        // An empty list gives null, which never equals 25, so nothing is posted.
        val chatMessageEntity = this.messageList.firstOrNull()
        if (chatMessageEntity?.messageSubType == 25) {
            menuActionEvent.postValue(ChatUIClickAction.VIEW_ORDERS)
        }
    }

    fun addMessagesForAccessibility(newMessage: ChatMessageEntity) {
        // Only CUSTOMER chats queue announcements. Reply messages add their decoded short text
        // unless it is blank; user-to-user event messages add their template text as is.
        if (chatType == ChatType.CUSTOMER) {
            if (newMessage.messageType == "USER_REPLY_MESSAGE") {
                val shortText: String = chatPresenter.decodeMessage(newMessage.shortText)
                if (!shortText.isBlank()) {
                    newMessagesList.add(shortText)
                }
            }
            if(newMessage.messageType == "USER_TO_USER_EVENT_MESSAGE"){
                newMessagesList.add(newMessage.templateMsg)
            }
        }
    }

    suspend fun processMessage(cm: ChatMessageItem): ChatMessageItem? {
        //Don't process chat message item if message text is invalid
        if (!VoiceUtils.validateMessageText(cm.messageText)) return null

        //Process messages if message text is valid
        if (cm.createdAt - mLastTimeSection > TWO_MIN) {
            cm.showTime = (true)
            mLastTimeSection = cm.createdAt
        } else {
            cm.showTime = (false)
        }
        // The conversation ends, but the item is still returned for display.
        if (cm.messageType == Constants.MESSAGE_TYPE_END_CHAT || cm.messageType == Constants.MESSAGE_TYPE_AGENT_ERROR) {
            endConversation()
        }
        return cm
    }
    abstract suspend fun deleteFailedMessage(convId: String, localMessageId: Long)

    override fun onCleared() {
        super.onCleared()
        // Detaches this ViewModel so the provider stops calling back into it after it is cleared.
        chatProvider.setChatMessageResultCallback(null)
    }
}
