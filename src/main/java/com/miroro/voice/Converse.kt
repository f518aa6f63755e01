package com.miroro.voice

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.ConverseAnalytics
import com.miroro.voice.analytics.event.AnalyticsErrorEventData
import com.miroro.voice.analytics.event.AnalyticsErrorPayload
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsSupportChatData
import com.miroro.voice.api.AgentChatAPI
import com.miroro.voice.api.AuthParameters
import com.miroro.voice.api.ConversationAPI
import com.miroro.voice.api.ConverseConfiguration
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.api.SparkyAssistantAPI
import com.miroro.voice.appcontext.AppContextData
import com.miroro.voice.appcontext.AppContextStackManager
import com.miroro.voice.chatevent.ChatEvents
import com.miroro.voice.chatevent.EventType
import com.miroro.voice.chatsession.ChatSessionManager
import com.miroro.voice.chatsession.ChatSessionUtility
import com.miroro.voice.datasource.remote.ChatWebsocketRemoteDataSourceImpl
import com.miroro.voice.model.ConversationStatus
import com.miroro.voice.network.Failure
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.repository.ChatWebsocketRepositoryImpl
import com.miroro.voice.service.ConversationAttributes
import com.miroro.voice.service.ConversationInfo
import com.miroro.voice.service.ConverseChatResult
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode
import com.miroro.voice.service.ConverseResponse
import com.miroro.voice.service.EventData
import com.miroro.voice.usecase.ChatWebsocketUseCaseImpl
import com.miroro.voice.usecase.ConverseUseCase
import com.miroro.voice.usecase.CrashReportUseCase
import com.miroro.voice.utils.CCMManager
import com.miroro.voice.utils.LogUtils
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.VoicifyActivity
import com.miroro.voice.view.chat.ChatActivity
import com.miroro.voice.view.chat.ChatConfiguration
import com.miroro.voice.view.chat.ChatFragment
import com.miroro.voice.view.chat.ChatType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Process-wide singleton, so config, callbacks and requestMetadata are shared by every caller.
 * Each setter below replaces the previous value instead of adding to it.
 */
object Converse : ConversationAPI, SparkyAssistantAPI, AgentChatAPI {

    /**
     * Configuration.
     */
    var config: ConverseConfiguration? = null
        private set

    /**
     * Optional parameters for authentication.
     */
    var authParams: AuthParameters? = null
        private set

    /**
     * Analytics.
     */
    internal var converseAnalytics: ConverseAnalytics? = null
        private set

    /**
     * Each lazy property builds its own InternalApiImpl on first access. The three use cases
     * therefore do not share one instance.
     */
    internal val converseUseCase: ConverseUseCase by lazy {
        InternalApiImpl().converseUseCase
    }

    internal val crashReportUseCase: CrashReportUseCase by lazy {
        InternalApiImpl().crashReportUseCase
    }

    internal val appContextStackManager: AppContextStackManager by lazy {
        InternalApiImpl().appContextStackManager
    }

    /**
     * Set by initialize and cleared by waitForCCMNetworkCallCompletion once joined. While it is
     * null, CCM-dependent calls proceed without waiting.
     */
    internal var ccmJob: Job? = null

    /**
     * Give context information to converse-sdk for utterances to be interpreted more accurately.
     *
     * @param contextData - A strongly typed object containing information about different attributes like screen, tile etc.
     */
    fun addAppContextData(contextData: AppContextData) {
        appContextStackManager.pushContext(contextData)
    }

    /**
     * Callback for the voice assistant if using startVoiceAssistant.
     */
    var callback: ((ConverseResponse?, ConverseError?) -> Unit)? = null

    /**
     * Callback for the chat.
     */
    var chatCallback: ((ConverseChatResult?, ConverseError?) -> Unit)? = null

    /**
     * Callback for the chat error.
     */
    var chatErrorCallback: ((ConverseError?) -> Unit)? = null

    /**
     * Optional meta data set by makeQuery and startVoiceAssistant.
     */
    var requestMetadata: Map<String, Any?>? = null
        private set

    /**
     * Initialize Converse.
     *
     * @param context the application context.
     * @param authParams optional parameters for auth. can pass it as null if not required.
     * @param configuration configuration parameters required in some locations in the app.
     */
    fun initialize(
        context: Context,
        authParams: AuthParameters?,
        configuration: ConverseConfiguration
    ) {
        // Public entry point that always syncs on Dispatchers.IO. The internal overload takes the
        // dispatcher as a parameter so a test can supply its own.
        initialize(context, authParams, configuration, Dispatchers.IO)
    }

    /**
     * Stores the setup, creates the analytics and starts the CCM sync on the given dispatcher.
     */
    internal fun initialize(
        context: Context,
        authParams: AuthParameters?,
        configuration: ConverseConfiguration,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        this.authParams = authParams
        this.config = configuration
        // converseAnalytics stays null when the configuration provides no analytics service, so
        // analytics must be treated as optional.
        converseAnalytics = configuration.getAnalyticsService(context)?.let {
            ConverseAnalytics(it, sdkConsumer = this.config?.getSdkConsumerName())
        }
        // Each call launches a new job and overwrites ccmJob. Only the most recent job is awaited
        // by waitForCCMNetworkCallCompletion.
        ccmJob = CoroutineScope(dispatcher).launch {
            CCMManager.syncCCM(context)
            // Runs only after syncCCM returns, so the preference migration always follows the CCM
            // sync.
            this@Converse.config?.migrateSharedPreferences(context)
        }
    }

    /**
     * Convenience function to launch the converse sdk chat screen
     *
     * @param configuration configuration parameters required for a customised experience of Converse sdk
     * @param onError callback for any error occurred while launching chat activity
     */
    fun launchChat(
        context: Context,
        configuration: ChatConfiguration,
        onError: ((ConverseError?) -> Unit)? = null
    ) {
        // Returns before storing the callback when the setup check fails. The check itself
        // receives onError.
        if (!VoiceUtils.isSetupDone(onCompletion = onError)) return
        // Only this overload sets chatErrorCallback, and the other overload only sets
        // chatCallback. A callback set by an earlier launch stays in place until removed, and
        // onChatError invokes both.
        chatErrorCallback = onError
        ChatActivity.launch(context, configuration)
    }

    /**
     * Convenience function to launch the converse sdk chat screen
     *
     * @param context current context
     * @param configuration configuration parameters required for a customised experience of Converse sdk
     * @param onCompletion callback for any error occurred while launching chat activity
     */
    fun launchChat(
        context: Context,
        configuration: ChatConfiguration,
        onCompletion: (ConverseChatResult?, ConverseError?) -> Unit
    ) {
        // The check takes a single-argument callback, so the adapter forwards the error with a
        // null result.
        if (!VoiceUtils.isSetupDone(onCompletion = { error: ConverseError? -> onCompletion(null, error) })) return
        chatCallback = onCompletion
        ChatActivity.launch(context, configuration)
    }

    /**
     * Method calls the Close Conversation Event API and closes the Chat session in case of success.<BR>
     * In case of failure, it calls the onCompletion callback with the ConverseError object.<BR>
     *
     * @param context Context of the caller activity
     * @param configuration ChatConfig configuration parameters required for a customised experience of Converse sdk
     * @param onCompletion Callback to notify of any error which occurred while calling endChatSession
     */
    fun endChatSession(
        context: Context,
        configuration: ChatConfiguration,
        onCompletion: ((ConverseError?) -> Unit)? = null
    ) {
        endChatSession(context, configuration, onCompletion, Dispatchers.IO, Dispatchers.Main)
    }

    /**
     * Sends the State Events to the API backend
     *
     * @param context Context of the caller activity
     * @param event Event Type of the Shopping Event (State Events)
     * @param configuration ChatConfig configuration parameters required for a customised experience of Converse sdk
     * @param onError Callback to notify of any error which occurred while calling sendStateEvents
     */
    fun sendStateEvents(
        context: Context,
        event: EventType,
        configuration: ChatConfiguration,
        onError: ((ConverseError?) -> Unit)? = null
    ) {
        sendStateEvents(context, event, configuration, onError, Dispatchers.IO)
    }

    /**
     * Sends the State Events over the websocket or as an async message, depending on the CCM setting.
     *
     * @param context Context of the caller activity
     * @param event Event Type of the Shopping Event (State Events)
     * @param configuration ChatConfiguration configuration parameters required for a customised experience of Converse sdk
     * @param onError Callback to notify of any error which occurred while calling sendStateEvents
     * @param dispatcher Coroutine Dispatcher to be used in the method
     */
    internal fun sendStateEvents(
        context: Context,
        event: EventType,
        configuration: ChatConfiguration,
        onError: ((ConverseError?) -> Unit)? = null,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        if (!VoiceUtils.isSetupDone(onCompletion = onError)) return

        // onError is invoked from this coroutine on the given dispatcher, not on the main thread.
        CoroutineScope(dispatcher).launch {
            // Reading liveChatCCM below depends on the CCM sync having finished, so the wait must
            // come first.
            waitForCCMNetworkCallCompletion()
            LogUtils.d("ConverseWebsocket", "Resuming sendStateEvents after CCM network call is successful!")
            val ccm = InternalApiImpl(context).liveChatCCM
            val chatSessionManager =
                ChatSessionUtility.createChatSessionManager(context, configuration, ccm)
            val eventData = EventData(event.value, System.currentTimeMillis(), null)
            val convId = chatSessionManager.getCurrentConversationId(true)

            val chatUseCase = InternalApiImpl(context).chatUseCase
            // The CCM flag picks the transport: a websocket event when enabled, otherwise an async
            // message carrying eventData.
            if (!ccm.isChatOnWebSocketEnabled) {
                chatUseCase.sendAsyncMessage("", convId, 0L, eventData, configuration).onFailure {
                    handleShoppingEventFailure(it, onError)
                }
            } else {
                chatUseCase.sendEventOverWebsocket(event.value, convId, configuration).onFailure {
                    handleShoppingEventFailure(it, onError)
                }
            }
        }
    }

    /**
     * Method to Close the Websocket Connection
     *
     * @param onCompletion Callback to notify of any error which occurred while calling endWebsocketSession
     */
    fun endWebsocketSession(onCompletion: ((ConverseError?) -> Unit)? = null) {
        if (!VoiceUtils.isSetupDone(onCompletion = onCompletion)) return

        // A new data source, repository and use case chain is built on every call. This object
        // keeps no reference to any of them.
        val converseChatWebsocketRemoteDataSource = ChatWebsocketRemoteDataSourceImpl()
        val converseChatWebsocketRepository =
            ChatWebsocketRepositoryImpl(converseChatWebsocketRemoteDataSource)
        val converseChatWebsocketUseCase =
            ChatWebsocketUseCaseImpl(converseChatWebsocketRepository)
        converseChatWebsocketUseCase.closeWebSocketConnection()
    }

    /**
     * Creates a Chat Fragment and returns it
     *
     * @param configuration ChatConfig configuration parameters required for a customised experience
     * of Converse sdk during the chat flow
     */
    fun createChatFragment(configuration: ChatConfiguration): Fragment {
        // Unlike launchChat, this performs no setup check before creating the fragment.
        return ChatFragment.newInstance(configuration)
    }

    /**
     * Waits for the CCM sync, then fetches the agent chat session status.
     */
    override fun getAgentChatSessionStatus(
        context: Context,
        onCompletion: (ConversationStatus?, ConverseError?) -> Unit
    ) {
        // Runs on Dispatchers.IO. The interface default is called only after any pending CCM sync
        // has finished.
        CoroutineScope(Dispatchers.IO).launch {
            waitForCCMNetworkCallCompletion()
            LogUtils.d(
                "ConverseWebsocket",
                "Resuming getAgentChatSessionStatus flow after CCM network call is successful!"
            )
            super.getAgentChatSessionStatus(context, onCompletion)
        }
    }

    /**
     * Waits for the CCM sync, then fetches the conversations info.
     */
    override fun getConversationsInfo(
        context: Context,
        config: ConverseConfiguration,
        chatType: ChatType,
        conversationAttributes: List<ConversationAttributes>,
        onCompletion: (List<ConversationInfo>?, ConverseError?) -> Unit
    ) {
        // Same deferral as getAgentChatSessionStatus: the interface default runs after the CCM
        // wait.
        CoroutineScope(Dispatchers.IO).launch {
            waitForCCMNetworkCallCompletion()
            super.getConversationsInfo(context, config, chatType, conversationAttributes, onCompletion)
        }
    }

    /**
     * Main method for making speech to text query to utilize the conversation functionality.
     *
     * @param text The text to be used to generate a response.
     * @param onCompletion Callback to notify the result.
     */
    fun makeQuery(
        text: String,
        requestMetadata: Map<String, Any?>?,
        onCompletion: (ConverseResponse?, ConverseError?) -> Unit
    ) {
        if (!VoiceUtils.isSafe(onCompletion)) return
        // Overwrites the shared requestMetadata. A later makeQuery or startVoiceAssistant call
        // replaces it.
        this.requestMetadata = requestMetadata
        CoroutineScope(Dispatchers.IO).launch {
            converseUseCase.execute(text).onSuccess {
                // onCompletion is invoked on a Dispatchers.IO thread on both success and failure.
                // Callers must switch threads themselves before touching UI.
                onCompletion(it, null)
            }.onFailure {
                // ERR_UNKNOWN is reported when the failure is not a ServiceFailure or its
                // errorData is not a ConverseError.
                val err = (it as? ServiceFailure)?.errorData as? ConverseError
                if (err != null) {
                    onCompletion(null, err)
                } else {
                    onCompletion(
                        null, ConverseError(
                            ConverseErrorCode.ERR_UNKNOWN.code,
                            ConverseErrorCode.ERR_UNKNOWN.message
                        )
                    )
                }
            }
        }
    }

    /**
     * Start voice assistant.
     *
     * @param context The calling activity context.
     * @param onResponse Callback to notify the result.
     */
    fun startVoiceAssistant(
        context: Context,
        requestMetadata: Map<String, Any?>?,
        onResponse: (ConverseResponse?, ConverseError?) -> Unit
    ) {

        if (!VoiceUtils.isSafe(onResponse)) return

        this.requestMetadata = requestMetadata
        // Only one voice-assistant callback is kept. Starting again before a response replaces the
        // earlier callback.
        callback = onResponse
        context.startActivity(Intent(context, VoicifyActivity::class.java))
    }

    /**
     * Start speaking the text.
     *
     * @param text The text to speak.
     * @param context The context in which the TTS service is going to operate.
     */
    fun startSpeaking(text: String, context: Context) {
        InternalApiImpl(context).textToSpeechService.startSpeaking(text)
    }

    /**
     * Start listening.
     */
    fun startListening(
        currentActivity: Activity,
        onStart: () -> Unit,
        onResult: (Boolean?, String?, Int?) -> Unit?
    ) {
        InternalApiImpl().speechToTextService.startListening(
            currentActivity,
            onStart,
            { isPartial, text, errorCode -> onResult(isPartial, text, errorCode) }
        )
    }

    /**
     * Method calls the Close Conversation Event API and closes the Chat session in case of success.<BR>
     * In case of failure, it calls the onCompletion callback with the ConverseError object.<BR>
     *
     * @param context Context of the caller activity
     * @param configuration ChatConfiguration configuration parameters required for a customised experience of Converse sdk
     * @param onCompletion Callback to notify of any error which occurred while calling endChatSession
     * @param ioDispatcher Coroutine Dispatcher to be used in the method
     * @param mainDispatcher Coroutine Dispatcher to be used in the method
     */
    internal fun endChatSession(
        context: Context,
        configuration: ChatConfiguration,
        onCompletion: ((ConverseError?) -> Unit)? = null,
        ioDispatcher: CoroutineDispatcher,
        mainDispatcher: CoroutineDispatcher
    ) {
        if (!VoiceUtils.isSetupDone(onCompletion = onCompletion)) return

        // Unlike makeQuery, both outcomes below switch to mainDispatcher before invoking
        // onCompletion.
        CoroutineScope(ioDispatcher).launch {
            waitForCCMNetworkCallCompletion()
            val ccm = InternalApiImpl(context).liveChatCCM
            val chatSessionManager =
                ChatSessionUtility.createChatSessionManager(context, configuration, ccm)
            val convId = chatSessionManager.getCurrentConversationId()

            val chatUseCase = InternalApiImpl(context).chatUseCase
            LogUtils.d("ConverseLog", "$convId" + "Calling endChat API with convId = ")
            // The "initiated" analytics event is sent before the request, so it is recorded even
            // when the request fails.
            AnalyticsUtils.sendAnalyticsEvent(
                eventType = AnalyticsEventType.END_CHAT_API_INITIATED,
                data = AnalyticsSupportChatData(chatType = configuration.typeOfChat)
            )
            val eventName = EventType.CLOSE_CONVERSATION.value
            // Same transport choice as sendStateEvents: websocket when the CCM flag is enabled,
            // otherwise an async event.
            val response = if (!ccm.isChatOnWebSocketEnabled) {
                chatUseCase.sendAsyncEvent(eventName, convId, configuration)
            } else {
                chatUseCase.sendEventOverWebsocket(eventName, convId, configuration)
            }
            // A result is either success or failure, so exactly one of these two handlers runs.
            response.onSuccess {
                handleEndChatSessionSuccess(chatSessionManager, mainDispatcher, onCompletion)
            }
            response.onFailure {
                handleEndChatSessionFailure(it, mainDispatcher, onCompletion)
            }
        }
    }

    /**
     * Internal method to handle the event of failure of close Chat API call
     *
     * @param failure Failure object received in case API call fails
     * @param mainDispatcher Coroutine Dispatcher to be used in the method
     * @param onCompletion Callback to notify of any error which occurred while calling endChatSession
     */
    private suspend fun handleEndChatSessionFailure(
        failure: Failure,
        mainDispatcher: CoroutineDispatcher,
        onCompletion: ((ConverseError?) -> Unit)?
    ) {
        // Error data that is missing or not a ConverseError is reported as ERR_UNKNOWN, so a
        // failure never reaches onCompletion as a null error.
        val err = (failure as? ServiceFailure)?.errorData as? ConverseError ?: ConverseError(
            ConverseErrorCode.ERR_UNKNOWN.code,
            ConverseErrorCode.ERR_UNKNOWN.message
        )

        withContext(mainDispatcher) {
            onCompletion?.invoke(err)
        }
    }

    /**
     * Internal method to handle the event of success of close Chat API call
     *
     * @param chatSessionManager Chat Session Manager whose chat session is closed
     * @param mainDispatcher Coroutine Dispatcher to be used in the method
     * @param onCompletion Callback to notify of any error which occurred while calling endChatSession
     */
    private suspend fun handleEndChatSessionSuccess(
        chatSessionManager: ChatSessionManager,
        mainDispatcher: CoroutineDispatcher,
        onCompletion: ((ConverseError?) -> Unit)?
    ) {
        LogUtils.d("ConverseLog", "endChat API is successful, closing the chat screen")
        // The session is closed on the IO dispatcher before the callback is posted to main.
        // Callers therefore see an already closed session.
        ChatEvents().closeChatSession(chatSessionManager)
        withContext(mainDispatcher) {
            onCompletion?.invoke(null)
        }
    }

    /**
     * Reports a failed state event to analytics and passes its error to the onError callback.
     *
     * @param failure Failure object received in case the API call fails
     * @param onError Callback to notify of the error
     */
    internal fun handleShoppingEventFailure(
        failure: Failure,
        onError: ((ConverseError?) -> Unit)?
    ) {
        // The safe casts let the analytics payload be built with a null error when the failure is
        // not a ServiceFailure or its errorData is not a ConverseError.
        val err = (failure as? ServiceFailure)?.errorData as? ConverseError
        AnalyticsUtils.sendAnalyticsEvent(
            eventType = AnalyticsEventType.SHOPPING_EVENTS_NETWORK_FAILURE,
            data = AnalyticsErrorEventData(
                AnalyticsErrorPayload().getFromConverseChatError(
                    err
                )
            )
        )
        val error = (failure as? ServiceFailure)?.errorData as? ConverseError
        onError?.invoke(error)
    }

    /**
     * A callback will be invoked if error occurs during the chat.
     *
     * @param error is ConverseError object.
     */
    internal fun onChatError(error: ConverseError) {
        // Both chat callbacks receive the error. chatCallback gets it with a null result.
        chatErrorCallback?.invoke(error)
        chatCallback?.invoke(null, error)
    }

    /**
     * internal api to notify consumers about the chat event status
     *
     * @param chatResult - result of the chat event
     * @param chatError - ConverseError in case of any error.
     */
    internal fun onChatEventTriggered(chatResult: ConverseChatResult?, chatError: ConverseError?) {
        chatCallback?.invoke(chatResult, chatError)
    }

    /**
     * Internal method.
     */
    internal fun onVoiceAssistantResponse(
        converseResponse: ConverseResponse?,
        error: ConverseError?
    ) {
        callback?.invoke(converseResponse, error)
    }

    /**
     * Internal method.
     */
    internal fun removeVoiceAssistantCallback() {
        // The reference is dropped so that a finished voice-assistant flow does not keep the
        // caller's lambda alive.
        callback = null
    }

    /**
     * Internal method to remove the chat callback
     */
    internal fun removeChatCallback() {
        chatCallback = null
    }

    /**
     * Internal method to remove the chat error callback
     */
    internal fun removeChatErrorCallback() {
        chatErrorCallback = null
    }

    /**
     * Suspending function that waits for getCCMNetworkCall to complete
     * If the ccmJob is not active, it returns immediately
     */
    internal suspend fun waitForCCMNetworkCallCompletion() {
        // isActive is false once the job has completed or been cancelled, and also when it is
        // null. In those cases no wait happens.
        if (ccmJob?.isActive == true) {
            LogUtils.d("ConverseWebsocket", "Waiting for CCM network call completion")
            ccmJob?.join()
            // Cleared after the first successful join, so later calls return immediately without
            // checking the job again.
            ccmJob = null
        }
    }
}
