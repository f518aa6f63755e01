/*
 * Runs the chat screen. It builds a fragment-scoped view model from the configuration in its
 * arguments, starts creating the conversation in onCreate, and binds the message list and input
 * views in onCreateView. Chats other than CUSTOMER use the spark views and a registered camera
 * permission launcher. CUSTOMER chats use the glass views and a permissions listener, and with no
 * configuration both sets are bound. onStart, sends, retries and deletes wait on
 * createConversationJob before reading the conversation id. onStart adds observers and starts
 * fetching messages, onStop removes them, and the inner click listener handles actions on list
 * items.
 */
package com.miroro.voice.view.chat

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miroro.voice.Converse
import com.miroro.voice.R
import com.miroro.voice.adapter.ChatAdapter
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsResendMessage
import com.miroro.voice.api.ChatListener
import com.miroro.voice.model.BotPillsItem
import com.miroro.voice.model.ChatMessageItem
import com.miroro.voice.model.ConverseUIDialogData
import com.miroro.voice.network.ConverseNetworkConnectivityManager
import com.miroro.voice.presenter.ChatPresenter
import com.miroro.voice.service.ChatHeader
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode
import com.miroro.voice.utils.Constants
import com.miroro.voice.utils.InputFieldState
import com.miroro.voice.utils.LiveChatCCM
import com.miroro.voice.utils.LogUtils
import com.miroro.voice.utils.UIUtils
import com.miroro.voice.utils.VoiceUtils
import com.miroro.voice.view.ConverseLibChatHeaderView
import com.miroro.voice.view.LastItemBottomPaddingDecoration
import com.miroro.voice.view.gone
import com.miroro.voice.view.visible
import com.miroro.voice.view.imageSharing.ImageSharingActivity
import com.miroro.voice.viewmodel.ChatActivityViewModel
import com.miroro.voice.viewmodel.ChatViewModel
import com.miroro.voice.viewmodelfactory.ChatViewModelFactory

import java.util.ArrayList
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ChatFragment : Fragment() {

    @VisibleForTesting
    val chatViewModel: ChatViewModel by viewModels {
        // Built lazily on first access. The factory reads the configuration that newInstance
        // stored under "BUNDLE_CHAT_CONFIG", so the fragment must be created through newInstance
        // or given that entry by hand, or the non-null cast fails.
        ChatViewModelFactory(
            requireActivity().application,
            ChatPresenter(),
            chatConfiguration = arguments?.getParcelable<Parcelable>("BUNDLE_CHAT_CONFIG") as ChatConfiguration,
            liveChatCCM = liveChatCCM
        )
    }

    /**
     * Shared with the host activity, which owns the end-chat button that this fragment shows and
     * hides.
     */
    @VisibleForTesting
    val chatActivityViewModel: ChatActivityViewModel by activityViewModels()
    /**
     * Lazy because requireContext() only works once the fragment is attached; every use comes from
     * lifecycle callbacks or later.
     */
    private val liveChatCCM by lazy { LiveChatCCM(requireContext()) }
    /**
     * Set only when the spark views are bound (the chat type is not CUSTOMER, or there is no
     * config). Touching it in a CUSTOMER chat throws.
     */
    private lateinit var sparkInputGroup: Group

    @VisibleForTesting
    lateinit var createConversationJob: Job

    private var chatListener: ChatListener? = null

    @VisibleForTesting
    internal var adapter: ChatAdapter? = null

    @VisibleForTesting
    var recyclerView: RecyclerView? = null
    /**
     * Stays null for CUSTOMER chats, because initializeCameraPermissionLauncherForSpark registers
     * it only in the spark case.
     */
    private var cameraPermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is created. AndroidX requires that order.
     */
    private val imageSharingResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleImageSharingResult(it)
        }

    /**
     * Spark input fields are bound in initializeSparkChatViewsIfNeeded. The glass fields below are
     * bound in initializeGlassChatViewsIfNeeded, and each set is only safe to use for its own chat
     * type.
     */
    @VisibleForTesting
    lateinit var sparkInputText: EditText

    @VisibleForTesting
    lateinit var sparkCameraBtn: ImageView

    @VisibleForTesting
    lateinit var glassInputText: EditText

    @VisibleForTesting
    lateinit var glassCameraBtn: ImageView

    @VisibleForTesting
    lateinit var glassSendBtn: ImageView
    private lateinit var glassInputGroup: Group

    /**
     * Bound only with the spark views. showOrHideWaitingScreenForSupportChat and
     * showAPIFailureErrorUI use it for support sessions.
     */
    @VisibleForTesting
    lateinit var botWaitingScreenGroup: Group

    companion object {
        /**
         * Request key for the delete confirmation dialog. The same key is passed in the dialog
         * data and used for the fragment result listener in onDeleteFailedMessage.
         */
        @VisibleForTesting
        internal const val DELETE_CONFIRMATION_REQUEST = "DELETE_CONFIRMATION_REQUEST"

        /**
         * Boolean key in the result bundle. When true, the listener deletes the failed message.
         */
        @VisibleForTesting
        internal const val DELETE_CHAT_MESSAGE_ITEM = "DELETE_CHAT_MESSAGE_ITEM"

        /**
         * The only shown place that fills the arguments the view model factory depends on.
         */
        fun newInstance(config: ChatConfiguration): ChatFragment {
            return ChatFragment().apply {
                arguments = bundleOf("BUNDLE_CHAT_CONFIG" to config)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins over the activity. If neither implements ChatListener, the
        // listener stays null and errors and menu clicks are silently dropped.
        chatListener = (parentFragment as? ChatListener) ?: (activity as? ChatListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no global config, the chat reports an invalid-configuration error and closes.
        // setUpChat is skipped, so no conversation job or permission launcher exists.
        if (Converse.config == null) {
            dismissChatWindow()
        } else {
            setUpChat()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Order matters: both view sets must be bound before setupInitialInputFieldState and the
        // observers touch them, and the recycler must exist before the waiting screen toggles its
        // visibility.
        val view = inflater.inflate(R.layout.converse_lib_chat_fragment, container, false)
        setupRecyclerView(view)
        initializeSparkChatViewsIfNeeded(view)
        initializeGlassChatViewsIfNeeded(view)
        setupInitialInputFieldState()
        handleNetworkFailureEvent()
        handleEndChatBtnVisibility()
        return view
    }

    override fun onStart() {
        super.onStart()

        context?.let {
            // Uses the application context so the callback does not hold this fragment. It is
            // unregistered in onStop.
            ConverseNetworkConnectivityManager.registerNetworkCallback(it.applicationContext)
        }

        // Only the synchronous calls are covered here. Errors other than cancellation are sent as
        // crash reports on a separate IO scope.
        try {
            addObservers()
            // Runs on the view model's scope, so the coroutine outlives a stop of the fragment.
            chatViewModel.viewModelScope.launch(Dispatchers.IO) {
                waitForCreateConversationJobCompletion()
                val convId = chatViewModel.chatSessionManager.getCurrentConversationId()
                // A blank id means creation failed. No message observer, analytics or fetching is
                // started, and the failure UI shown by createConversation stays up.
                if (convId.isBlank()) {
                    LogUtils.d("ConverseLog", "Not setting observers since convId is BLANK")
                    return@launch
                }
                // Observers come first, then the launch event and sendEvent(true), then fetching,
                // so the first fetched messages reach the list.
                addObserverForMessages(convId)
                AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.CHAT_LAUNCH_SUCCESS)
                chatViewModel.sendEvent(true)
                chatViewModel.startFetchingMessages(convId)
            }
        } catch (e: Exception) {
            LogUtils.d("ConverseWebsocket", "onStart() Exception = ${e.message}")
            if (e !is CancellationException) {
                CoroutineScope(Dispatchers.IO).launch {
                    Converse.crashReportUseCase.sendCrashReport(requireContext(), e)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Mirrors onStart: sendEvent(false) is the counterpart of sendEvent(true), and the
        // observers and network callback added on start are released.
        chatViewModel.sendEvent(false)
        removeObservers()
        Converse.removeChatErrorCallback()
        ConverseNetworkConnectivityManager.unregisterNetworkCallback()
    }

    private fun setUpChat() {
        // The job starts first, so the coroutine below and any later send can join it.
        createConversationJob = createConversation()
        chatViewModel.viewModelScope.launch(Dispatchers.IO) {
            waitForCreateConversationJobCompletion()
            AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.CHAT_LAUNCH_BEGIN)
            val currentConversationId = chatViewModel.chatSessionManager.getCurrentConversationId()
            // Runs only after creation, so the current id is known and passed in. Presumably that
            // lets the current conversation be excluded from deletion.
            chatViewModel.chatSessionProvider.deleteAllExpiredConversations(currentConversationId)
            // Messages left pending from an earlier run are marked failed. The user can then retry
            // or delete them from the list.
            chatViewModel.updatePendingMessagesAsFailed()
            if (liveChatCCM.isImageSharingEnabled) {
                // The model is downloaded only when image sharing is enabled, and only if a config
                // and context exist at that moment.
                Converse.config?.getNsfwDetectorService(context?.applicationContext)
                    ?.downloadNSFWModel(currentConversationId)
            }
        }
        // Both are called, but each checks the chat type itself, so only the matching permission
        // path is registered, or both when there is no config.
        initializeCameraPermissionLauncherForSpark()
        initializeCameraPermissionLauncherForGlass()
    }

    private fun createConversation(): Job {
        return chatViewModel.viewModelScope.launch(Dispatchers.IO) {
            // The failure callback may run off the main thread and before views exist.
            // launchWhenStarted defers the error UI until the fragment is started, and runs it on
            // the lifecycle scope.
            val convId = chatViewModel.chatSessionManager.getCurrentConversationId(true) {
                lifecycleScope.launchWhenStarted {
                    showAPIFailureErrorUI()
                }
            }
            Converse.converseAnalytics?.setChatProperties(convId, chatViewModel.chatConfig)
        }
    }

    fun addObservers() {
        // Each polling emission calls getChatMessagesLiveData for the current conversation on IO.
        chatViewModel.pollingChatLiveData?.observe(viewLifecycleOwner) {
            lifecycleScope.launch(Dispatchers.IO) {
                chatViewModel.getChatMessagesLiveData(chatViewModel.chatSessionManager.getCurrentConversationId())
            }
        }
        // The input state changes only visibility and enabled state. Other InputFieldState values
        // leave the inputs unchanged.
        chatViewModel.inputFieldStateLiveData.observe(viewLifecycleOwner) { inputFieldState ->
            when (inputFieldState) {
                InputFieldState.SHOW_CAMERA_AND_EDITTEXT_WITH_ENABLED -> {
                    updateInputFieldVisibility(true)
                    updateInputFieldEnabledState(true)
                }

                InputFieldState.SHOW_CAMERA_AND_EDITTEXT_WITH_DISABLED -> {
                    updateInputFieldVisibility(true)
                    updateInputFieldEnabledState(false)
                }

                InputFieldState.HIDE_CAMERA_AND_EDITTEXT -> {
                    updateInputFieldVisibility(false)
                }

                else -> {}
            }
        }
        // Any emission switches from the waiting screen to the label_message text. The emitted
        // value is not read.
        chatViewModel.connectWithSupportLiveData.observe(viewLifecycleOwner) {
            LogUtils.d("ConverseWebsocket", "Received data here for connectWithSupportLiveData")
            botWaitingScreenGroup.gone()
            (view?.findViewById<TextView>(R.id.label_message)).visible()
        }
    }

    /**
     * LiveData.observe must be called on the main thread, so this switches to Main even when
     * called from the IO coroutines in onStart and startNewChatSession.
     */
    private suspend fun addObserverForMessages(conversationId: String): Unit = withContext(Dispatchers.Main) {
        chatViewModel.getChatMessagesLiveData(conversationId)?.observe(viewLifecycleOwner) { chatMessageList ->
            refreshMessageList(chatMessageList)
        }
    }

    internal fun refreshMessageList(messageList: List<ChatMessageItem>) {
        // The adapter count before the update tells an insert from a removal. Going from 5 to 4
        // items counts as a deletion, so the list is not scrolled. Going from 5 to 6 scrolls to
        // position 5.
        val previousItemCount = adapter?.itemCount ?: 0
        if (messageList.isNotEmpty()) {
            // The first non-empty list hides the support waiting screen. Empty lists never show it
            // again from here.
            showOrHideWaitingScreenForSupportChat(false)
        }
        val isMessageDeleted = previousItemCount > messageList.size
        requireActivity().runOnUiThread {
            // A new ArrayList is passed so the adapter gets its own list instance. Scrolling waits
            // for the commit callback, so the new last item already exists.
            adapter?.submitList(ArrayList(messageList)) {
                if (!isMessageDeleted) {
                    // An empty list gives position 0 rather than -1.
                    val lastPosition = if (messageList.isNotEmpty()) messageList.size - 1 else 0
                    adapter?.notifyDataSetChanged()
                    recyclerView?.scrollToPosition(lastPosition)
                }
                handleAccessibility(messageList)
            }
        }
    }

    fun removeObservers() {
        // The message observer is removed in a coroutine because the conversation id is read
        // there. The view check comes first because viewLifecycleOwner throws when there is no
        // view.
        chatViewModel.pollingChatLiveData?.removeObservers(viewLifecycleOwner)
        chatViewModel.inputFieldStateLiveData.removeObservers(viewLifecycleOwner)
        chatViewModel.connectWithSupportLiveData.removeObservers(viewLifecycleOwner)
        lifecycleScope.launch(Dispatchers.Main) {
            view ?: return@launch
            val conversationId = chatViewModel.chatSessionManager.getCurrentConversationId()
            chatViewModel.getChatMessagesLiveData(conversationId)?.removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Called after each list commit. The list is hidden from accessibility while empty, and each
     * text in newMessagesList is announced with the shopper prefix.
     */
    fun handleAccessibility(messageList: List<ChatMessageItem>) {
        if (messageList.isNotEmpty()) {
            recyclerView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            recyclerView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        chatViewModel.newMessagesList.toList().forEach {
            // If the fragment is detached, no prefix string is available, so that announcement is
            // skipped.
            val fragmentContext = context ?: return@forEach
            val accessibilityText = fragmentContext.getString(R.string.converse_lib_view_holder_prefix_shopper) + " " + it
            recyclerView?.announceForAccessibility(accessibilityText)
        }
    }

    /**
     * Common Flows
     */

    private fun setupInitialInputFieldState() {
        // Non-support chats start with inputs visible but disabled until inputFieldStateLiveData
        // enables them. Support chats start with inputs hidden behind the waiting screen.
        if (chatViewModel.chatSessionManager.isSupportChatSession().not()) {
            updateInputFieldVisibility(true)
            updateInputFieldEnabledState(false)
        } else {
            updateInputFieldVisibility(false)
        }
    }

    private fun setupRecyclerView(view: View) {
        val type = chatViewModel.chatConfig?.typeOfChat
        // With no config the adapter treats the chat as BOT. The resend flag controls whether
        // retry is offered on failed items.
        adapter = ChatAdapter(ItemClickListener(), type ?: ChatType.BOT, liveChatCCM.isResendEnabled)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            this.layoutManager = layoutManager
            adapter = this@ChatFragment.adapter
            scrollToPosition(this@ChatFragment.adapter!!.itemCount - 1)
            // No item animator, so list updates do not run item animations.
            itemAnimator = null
            val bottomPadding =
                this@ChatFragment.resources.getDimensionPixelSize(R.dimen.converse_lib_space_32dp)
            // Gives the last item 32dp of bottom padding.
            val itemDec = LastItemBottomPaddingDecoration(bottomPadding)
            addItemDecoration(itemDec)
        }
    }

    /**
     * Used only when Converse.config is missing. The listener hears ERR_INVALID_CONFIGURATION
     * before the back press closes the screen.
     */
    private fun dismissChatWindow() {
        chatListener?.onError(
            ConverseError(
                ConverseErrorCode.ERR_INVALID_CONFIGURATION.code,
                ConverseErrorCode.ERR_INVALID_CONFIGURATION.message
            )
        )
        activity?.onBackPressed()
    }

    private fun handleNetworkFailureEvent() {
        // Bound to the view lifecycle, so errors are forwarded only while a view exists.
        chatViewModel.onErrorEventData.observe(viewLifecycleOwner) { error ->
            chatListener?.onError(error)
        }
    }

    /**
     * Only support sessions show the activity's end-chat button and observe closure. Once closed,
     * the activity hides it.
     */
    private fun handleEndChatBtnVisibility() {
        // The conversation-closed observer exists only for support sessions, so other chats never
        // change the button here.
        if (chatViewModel.chatSessionManager.isSupportChatSession()) {
            chatActivityViewModel.showEndChatButton(true)
            chatViewModel.conversationClosedLiveData.observe(viewLifecycleOwner) {
                chatActivityViewModel.showEndChatButton(false)
            }
        }
    }

    /**
     * The branch follows chatViewModel.chatType and must match the view set bound in onCreateView.
     * Camera visibility is re-evaluated from the feature flags on each show.
     */
    fun updateInputFieldVisibility(shouldShow: Boolean) {
        if (shouldShow) {
            if (chatViewModel.chatType == ChatType.CUSTOMER) {
                glassInputGroup.visible()
                showOrHideGlassCamera()
            } else {
                sparkInputGroup.visible()
                showOrHideSparkCamera()
            }
        } else {
            if (chatViewModel.chatType == ChatType.CUSTOMER) {
                glassInputGroup.gone()
                glassCameraBtn.gone()
            } else {
                sparkInputGroup.gone()
                sparkCameraBtn.gone()
            }
        }
    }

    fun updateInputFieldEnabledState(shouldEnable: Boolean) {
        // When chat over web socket is off, enabling and disabling are skipped, so the inputs keep
        // their current enabled state and alpha.
        if (liveChatCCM.isChatOnWebSocketEnabled.not()) {
            return
        }
        if (chatViewModel.chatType == ChatType.CUSTOMER) {
            glassInputText.isEnabled = shouldEnable
            glassCameraBtn.isEnabled = shouldEnable
            glassSendBtn.isEnabled = shouldEnable
        } else {
            sparkInputText.isEnabled = shouldEnable
            sparkCameraBtn.isEnabled = shouldEnable
        }
        changeAlphaValueForInputTextAndCameraIcon(shouldEnable)
    }

    private fun changeAlphaValueForInputTextAndCameraIcon(shouldEnable: Boolean) {
        // Disabled inputs are drawn at 30% opacity, for example a disabled glass send button gets
        // alpha 0.3.
        val alphaValue = if (shouldEnable) 1f else 0.3f
        if (chatViewModel.chatType == ChatType.CUSTOMER) {
            glassInputText.alpha = alphaValue
            glassCameraBtn.alpha = alphaValue
            glassSendBtn.alpha = alphaValue
        } else {
            sparkInputText.alpha = alphaValue
            sparkCameraBtn.alpha = alphaValue
        }
    }

    /**
     * Glass Chat Flows
     */

    private fun initializeGlassChatViewsIfNeeded(view: View) {
        val chatConfig = chatViewModel.chatConfig
        /* Glass views are only set up for CUSTOMER chat or when no config is present */
        when (chatConfig == null || chatConfig.typeOfChat == ChatType.CUSTOMER) {
            true -> {
                glassInputGroup = view.findViewById(R.id.glass_group)
                glassInputText = view.findViewById(R.id.glass_input_text)
                glassSendBtn = view.findViewById(R.id.glass_send_button)
                glassCameraBtn = view.findViewById(R.id.glass_camera_button)
                val glassViewOrderBtn: TextView = view.findViewById(R.id.glass_view_order)

                // The glass send button starts disabled and is enabled only while the text is not
                // blank. The spark button is hidden instead.
                enableSendButtonOnceUserStartsTyping(glassSendBtn, glassInputText)
                handleSendBtnClick(glassSendBtn, glassInputText)
                handleCameraBtnClickForGlass(glassCameraBtn)
                glassViewOrderBtn.setOnClickListener {
                    chatListener?.onMenuItemClick(ClickOptions.OtherButton)
                }
                // Any emission, whatever its value, runs the switch to the view order button.
                chatViewModel.menuActionEventsData.observe(viewLifecycleOwner) {
                    menuActionEventsDataObservable(glassInputGroup, glassViewOrderBtn, glassCameraBtn)
                }
            }
            false -> {
                // Ignored
            }
        }
    }

    fun handleCameraBtnClickForGlass(cameraBtn: ImageView) {
        cameraBtn.setOnClickListener {
            // Does nothing on devices without a camera. When permission is missing, the request
            // result comes back through the listener registered in
            // initializeCameraPermissionLauncherForGlass.
            if (VoiceUtils.isCameraFeatureAvailable(requireContext())) {
                val isGranted = Converse.config?.getPermissionsService(context)?.getPermissionStatus(this, Manifest.permission.CAMERA)
                if (isGranted == true) {
                    navigateToImageSharingActivity()
                } else {
                    Converse.config?.getPermissionsService(context)?.requestPermissions(this)
                }
            }
        }
    }

    /**
     * Spark Chat Flows
     */

    private fun initializeSparkChatViewsIfNeeded(view: View) {
        val chatConfig = chatViewModel.chatConfig
        /* Spark views are set up for every chat type except CUSTOMER, or when no config is present */
        when (chatConfig == null || chatConfig.typeOfChat != ChatType.CUSTOMER) {
            true -> {
                sparkInputGroup = view.findViewById(R.id.spark_group)
                val sparkSendBtn: ImageView = view.findViewById(R.id.spark_send_button)
                sparkCameraBtn = view.findViewById(R.id.spark_camera_button)
                sparkInputText = view.findViewById(R.id.spark_input_text)
                botWaitingScreenGroup = view.findViewById(R.id.bot_waiting_screen_group)

                hideSendButtonIfNeeded(sparkSendBtn, sparkInputText)
                handleSendBtnClick(sparkSendBtn, sparkInputText)
                setWaitingMessageForSupport(view)
                // Support sessions start on the waiting screen. It is hidden when the first
                // messages arrive or when connectWithSupportLiveData emits.
                showOrHideWaitingScreenForSupportChat(true)
                handleCameraBtnClickForSpark()
                handleChatHeader(view)
            }
            false -> {
                // Ignored
            }
        }
    }

    fun handleCameraBtnClickForSpark() {
        sparkCameraBtn.setOnClickListener {
            if (VoiceUtils.isCameraFeatureAvailable(requireContext())) {
                // Passes the launcher registered in onCreate. Whether permission is already
                // granted or the launcher returns a result, handleCameraPermissionCallbackForSpark
                // decides what happens next.
                Converse.config?.getPermissionsService(requireContext())?.checkPermissions(this, cameraPermissionLauncher, Manifest.permission.CAMERA) { isGranted ->
                    handleCameraPermissionCallbackForSpark(isGranted)
                }
            }
        }
    }

    private fun initializeCameraPermissionLauncherForSpark() {
        val chatConfig = chatViewModel.chatConfig
        if (chatConfig == null || chatConfig.typeOfChat != ChatType.CUSTOMER) {
            // Registering in onCreate, via setUpChat, keeps the registration before the fragment
            // starts.
            cameraPermissionLauncher = Converse.config?.getPermissionsService(context)?.registerForActivityResult(this) { isGranted ->
                handleCameraPermissionCallbackForSpark(isGranted)
            }
        }
    }

    private fun initializeCameraPermissionLauncherForGlass() {
        val chatConfig = chatViewModel.chatConfig
        if (chatConfig == null || chatConfig.typeOfChat == ChatType.CUSTOMER) {
            Converse.config?.getPermissionsService(context)?.listenForPermissionChanges(this) { isGranted ->
                handleCameraPermissionCallbackForGlass(isGranted)
            }
        }
    }

    private fun hideSendButtonIfNeeded(sendButton: ImageView, inputText: EditText) {
        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The spark send button is hidden while the text is blank, for example after the
                // field is cleared on send. Until the first edit, it keeps its layout visibility.
                if (s.isNullOrBlank()) {
                    sendButton.gone()
                } else {
                    sendButton.visible()
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    private fun enableSendButtonOnceUserStartsTyping(sendButton: ImageView, inputText: EditText) {
        sendButton.isEnabled = false
        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                sendButton.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    private fun handleSendBtnClick(sendBtn: ImageView, inputText: EditText) {
        sendBtn.setOnClickListener {
            // The text is trimmed and the field cleared before validation, so rejected input is
            // discarded as well.
            val inputMessage = inputText.text.trim().toString()
            inputText.setText("")
            if (VoiceUtils.validateMessageText(inputMessage)) {
                // This launch only hands off to sendMessage. The actual post is queued on the view
                // lifecycle scope.
                chatViewModel.viewModelScope.launch(Dispatchers.IO) {
                    sendMessage(inputMessage)
                }
            }
        }
    }

    /**
     * launchWhenResumed holds the post until the view is resumed, and the post is dropped if the
     * view is destroyed first. The id is read once the conversation is created, as for retries.
     */
    fun sendMessage(msg: String) {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                // Waiting for the creation job means a message typed before creation finishes
                // still gets the new id.
                waitForCreateConversationJobCompletion()
                chatViewModel.sendMessage(msg, chatViewModel.chatSessionManager.getCurrentConversationId(), requireContext())
            }
        }
    }

    private fun setWaitingMessageForSupport(view: View) {
        val waitingLabel = view.findViewById<TextView>(R.id.loading_screen_textview)
        // Elvis binds tighter than ==, so a missing type counts as BOT. Example: no config and
        // chatbot enabled gives the bot message. A CUSTOMER chat, or chatbot disabled, gives the
        // agent message.
        val isChatbotEnabled = chatViewModel.chatConfig?.typeOfChat ?: ChatType.BOT == ChatType.BOT && liveChatCCM.isChatbotEnabled
        waitingLabel.text = when (isChatbotEnabled) {
            true -> {
                getString(R.string.converse_lib_bot_waiting_screen_message)
            }

            false -> {
                getString(R.string.converse_lib_agent_waiting_screen_message)
            }
        }
    }

    private fun showOrHideWaitingScreenForSupportChat(showWaitingScreen: Boolean) {
        // Non-support sessions never touch the waiting screen, so botWaitingScreenGroup is only
        // needed in support sessions.
        if (chatViewModel.chatSessionManager.isSupportChatSession().not()) {
            return
        }
        if (showWaitingScreen) {
            botWaitingScreenGroup.visible()
            recyclerView.gone()
        } else {
            botWaitingScreenGroup.gone()
            recyclerView.visible()
        }
    }

    fun navigateToImageSharingActivity() {
        // The configuration travels as a one-item parcelable list under the same key name the
        // fragment arguments use.
        val intent = Intent(context, ImageSharingActivity::class.java).also {
            it.putParcelableArrayListExtra(
                "BUNDLE_CHAT_CONFIG",
                arrayListOf(chatViewModel.chatConfig as Parcelable)
            )
        }
        imageSharingResultLauncher.launch(intent)
    }

    fun handleImageSharingResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with a non-blank "filtered_image" string is sent, using the same path
            // as typed text. A cancelled or empty result is dropped.
            val filteredImage = result.data?.getStringExtra("filtered_image")
            if (!filteredImage.isNullOrBlank()) {
                sendMessage(filteredImage)
            }
        }
    }

    private fun showOrHideSparkCamera() {
        if (liveChatCCM.isImageSharingEnabled) {
            sparkCameraBtn.visible()
        } else {
            sparkCameraBtn.gone()
        }
    }

    private fun showOrHideGlassCamera() {
        // Glass needs both flags: image sharing on in general, and image upload enabled for glass.
        if (liveChatCCM.isImageSharingEnabled && liveChatCCM.isImageUploadEnabledForGlass) {
            glassCameraBtn.visible()
        } else {
            glassCameraBtn.gone()
        }
    }

    private suspend fun waitForCreateConversationJobCompletion() {
        // Returns at once when there is no job (onCreate dismissed the chat) or it has already
        // finished. Otherwise it suspends until creation ends, whether it succeeded or failed.
        if (::createConversationJob.isInitialized && createConversationJob.isActive) {
            createConversationJob.join()
        }
    }

    /**
     * For CUSTOMER chats, hides the input layout and camera button and shows the view order button.
     */
    fun menuActionEventsDataObservable(glassInputLayout: Group, viewOrderBtn: TextView, glassCameraBtn: ImageView) {
        val chatConfig = chatViewModel.chatConfig
        // A missing config leaves the glass input as it is, even though glass views are bound in
        // that case.
        when (chatConfig != null && chatConfig.typeOfChat == ChatType.CUSTOMER) {
            true -> {
                glassInputLayout.gone()
                viewOrderBtn.visible()
                glassCameraBtn.gone()
            }
            false -> {
                // Ignored
            }
        }
    }

    fun handleChatHeader(view: View) {
        val chatConfig = chatViewModel.chatConfig
        // Only SHOPPER chats that carry a header show the header view. All others keep the layout
        // default.
        if (chatConfig == null || chatConfig.typeOfChat != ChatType.SHOPPER) {
            return
        }
        chatConfig.chatHeader?.let { chatHeader ->
            val chatView: ConverseLibChatHeaderView = view.findViewById(R.id.chat_header)
            chatView.visible()
            // An empty placeholder falls back to the localized customer label. The other header
            // fields are passed through as they are.
            val placeholder = chatHeader.placeholder.ifEmpty { getString(R.string.converse_lib_customer) }
            chatView.setChatHeader(
                ChatHeader(
                    iconLabel = chatHeader.iconLabel,
                    iconBackgroundColor = chatHeader.iconBackgroundColor,
                    displayName = chatHeader.displayName,
                    placeholder = placeholder
                )
            )
        }
    }

    fun showAPIFailureErrorUI() {
        // The waiting screen is bound only for spark chats, so it is only hidden for support
        // sessions.
        if (chatViewModel.chatSessionManager.isSupportChatSession()) {
            botWaitingScreenGroup.gone()
        }
        recyclerView.gone()
        updateInputFieldVisibility(false)
        (view?.findViewById<TextView>(R.id.label_message)).visible()
    }

    suspend fun startNewChatSession(dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        withContext(dispatcher) {
            // The old conversation is cleared first. The next getCurrentConversationId(true) then
            // creates a new one, the same call createConversation uses.
            chatViewModel.chatSessionManager.clearConversation()
            val convId = chatViewModel.chatSessionManager.getCurrentConversationId(true) {
                showAPIFailureErrorUI()
            }
            LogUtils.d("ConverseLog", "CREATE_NEW_SESSION_CLICK new convId generated is = $convId")
            // Follows onStart's order: observe, show the end-chat button, set analytics
            // properties, sendEvent(true), then fetch.
            addObserverForMessages(convId)
            chatActivityViewModel.showEndChatButton(true)
            Converse.converseAnalytics?.setChatProperties(convId, chatViewModel.chatConfig)
            chatViewModel.sendEvent(true)
            chatViewModel.startFetchingMessages(convId)
        }
    }

    /**
     * Inner, so the adapter's callbacks can reach the fragment's view model, lifecycle scope and
     * helpers.
     */
    internal inner class ItemClickListener : ChatAdapter.OnChatItemClickListener {
        override fun onRetryFailedMessage(item: ChatMessageItem, dispatcher: CoroutineDispatcher) {
            // Waits for the creation job so the retry targets the current conversation id.
            lifecycleScope.launch(dispatcher) {
                waitForCreateConversationJobCompletion()
                val currentConversationId = chatViewModel.chatSessionManager.getCurrentConversationId()
                AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.RETRY_MESSAGE_TAPPED, AnalyticsResendMessage(chatType = chatViewModel.chatType.name,
                    isLocalCacheEnabled = liveChatCCM.isChatCacheEnabled,
                    isChatOnWebsocketEnabled = liveChatCCM.isChatOnWebSocketEnabled))
                chatViewModel.retryFailedMessage(requireContext(), item, currentConversationId)
            }
        }

        override fun onDeleteFailedMessage(item: ChatMessageItem) {
            val dialogData = ConverseUIDialogData(
                title = getString(R.string.converse_lib_delete_message_dialog_title),
                message = getString(R.string.converse_lib_delete_message_dialog_description),
                positiveButtonText = getString(R.string.converse_lib_delete_message),
                positiveButtonListener = { dialog ->
                    dialog.dismiss()
                    deleteFailedMessage(item)
                },
                negativeButtonText = getString(R.string.converse_lib_cancel_or_keep),
                negativeButtonListener = UIUtils.dismissDialog(),
                requestKey = DELETE_CONFIRMATION_REQUEST,
                bundleResultKey = DELETE_CHAT_MESSAGE_ITEM
            )

            // Setting a listener for the same key replaces the previous one, so only the most
            // recently tapped item is deleted through this path. The positive button listener
            // above deletes directly.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                DELETE_CONFIRMATION_REQUEST,
                this@ChatFragment
            ) { _, bundle ->
                val isDeleteActionClicked = bundle.getBoolean(DELETE_CHAT_MESSAGE_ITEM)
                if (isDeleteActionClicked) {
                    deleteFailedMessage(item)
                }
            }

            Converse.config?.getUiConfiguration()?.showConfirmationDialog(
                requireContext(),
                childFragmentManager,
                dialogData
            )
        }

        override fun callAgent(item: ChatMessageItem) {
            // A missing button value becomes an empty number. After starting the call, the
            // activity is asked to end the chat if a config exists.
            val phoneNumber = item.additionalData?.buttonValue ?: ""
            VoiceUtils.initiatePhoneCall(requireContext(), phoneNumber)
            chatViewModel.chatConfig?.let { chatActivityViewModel.callEndChat(it) }
        }

        /**
         * A new chat button click will trigger this callback. We clear all chats and
         * observers, then create a new conversation.
         */
        override fun onCreateNewSessionClick(item: ChatMessageItem) {
            try {
                // Only end-chat items reset the session. Other items are ignored.
                if (item.messageType == Constants.MESSAGE_TYPE_END_CHAT) {
                    chatViewModel.clearChats()
                    removeObservers()
                    addObservers()
                    updateInputFieldVisibility(false)
                    showOrHideWaitingScreenForSupportChat(true)
                    viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                        startNewChatSession()
                    }
                }
            } catch (e: Exception) {
                // Failures are sent as crash reports instead of being rethrown.
                CoroutineScope(Dispatchers.IO).launch {
                    Converse.crashReportUseCase.sendCrashReport(requireContext(), e)
                }
            }
        }

        override fun onBotPillsClick(botPillsItem: BotPillsItem, chatMessageItem: ChatMessageItem, dispatcher: CoroutineDispatcher) {
            lifecycleScope.launch(dispatcher) {
                // The pill value is sent as a message together with the tapped item and the
                // current conversation id.
                val convId = chatViewModel.chatSessionManager.getCurrentConversationId()
                chatViewModel.sendPillMessage(botPillsItem.value, chatMessageItem, convId, requireContext())
            }
        }
    }

    /**
     * The default IO dispatcher can be swapped, for example in tests. The item is removed by its
     * localMessageId from the conversation created at startup.
     */
    fun deleteFailedMessage(item: ChatMessageItem, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        lifecycleScope.launch(dispatcher) {
            waitForCreateConversationJobCompletion()
            val currentConversationId = chatViewModel.chatSessionManager.getCurrentConversationId()
            // The delete event reuses the AnalyticsResendMessage payload, with the same chat type
            // and flags as a retry.
            AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.DELETE_MESSAGE_TAPPED, AnalyticsResendMessage(chatType = chatViewModel.chatType.name,
                isLocalCacheEnabled = liveChatCCM.isChatCacheEnabled,
                isChatOnWebsocketEnabled = liveChatCCM.isChatOnWebSocketEnabled))
            chatViewModel.deleteFailedMessage(currentConversationId, item.localMessageId)
        }
    }

    fun handleCameraPermissionCallbackForSpark(permissionGranted: Boolean) {
        if (permissionGranted) {
            navigateToImageSharingActivity()
        } else {
            // A spark denial opens the app settings dialog so the user can grant the camera there.
            // A glass denial below does nothing.
            UIUtils.showAppSettingsDialog(requireContext(), this)
        }
    }

    fun handleCameraPermissionCallbackForGlass(permissionGranted: Boolean) {
        if (permissionGranted) {
            navigateToImageSharingActivity()
        }
    }
}
