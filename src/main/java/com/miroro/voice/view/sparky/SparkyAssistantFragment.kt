/*
 * Shows a chat screen for the assistant and connects it to SparkyAssistantViewModel. In onCreate,
 * setUpChat copies the context, launch query and conversation from the fragment arguments into the
 * view model. onCreateView builds the message list and the input box, and onViewCreated replays
 * stored messages and sends the launch query once. New message lists come from the view model's
 * LiveData and pass through updateAdapter into the adapter. A TextWatcher sets the send button,
 * the input border and the error text from two checks: whether the text is blank and whether it is
 * too long.
 */
package com.miroro.voice.view.sparky

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.miroro.voice.Converse
import com.miroro.voice.R
import com.miroro.voice.adapter.SparkyAssistantAdapter
import com.miroro.voice.adapter.SparkyAssistantCarouselAdapter
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsProductInfo
import com.miroro.voice.analytics.event.AnalyticsQueryInfo
import com.miroro.voice.api.SparkyAssistantConfiguration
import com.miroro.voice.api.SparkyAssistantContext
import com.miroro.voice.api.SparkyAssistantListener
import com.miroro.voice.api.ShoppingAssistantConversation
import com.miroro.voice.model.sparkyassistant.ProductItem
import com.miroro.voice.model.sparkyassistant.SparkyMessageItem
import com.miroro.voice.presenter.SparkyPresenter
import com.miroro.voice.utils.MessageUtils
import com.miroro.voice.utils.SparkyAssistantCCM
import com.miroro.voice.utils.ViewBorder
import com.miroro.voice.view.LastItemBottomPaddingDecoration
import com.miroro.voice.view.gone
import com.miroro.voice.view.setBorder
import com.miroro.voice.view.visible
import com.miroro.voice.viewmodel.SparkyAssistantViewModel
import com.miroro.voice.viewmodelfactory.SparkyAssistantViewModelFactory

/**
 * Main chat view for Sparky Assistant
 */
class SparkyAssistantFragment : Fragment() {
    /**
     * Set in onAttach from the parent fragment or the activity. It is null when neither implements
     * the interface, and then carousel clicks, pause reports and privacy-view callbacks go
     * nowhere.
     */
    var sparkyAssistantListener: SparkyAssistantListener? = null

    /**
     * Receives product taps from the carousel adapter. setupRecyclerView hands an instance to
     * SparkyAssistantAdapter.
     */
    inner class CarouselItemClickListenerImpl : SparkyAssistantCarouselAdapter.OnProductItemClickListener {
        override fun onProductClick(product: ProductItem, view: View) {
            // The analytics event is inside run as well, so with no listener attached the click is
            // not tracked either.
            sparkyAssistantListener?.run {
                onCarouselItemClick(
                    product.productUSItemId,
                    sparkyAssistantViewModel.shoppingAssistantConversation,
                    product.position,
                    view
                )
                AnalyticsUtils.sendAnalyticsEvent(
                    AnalyticsEventType.SPARKY_PRODUCT_ITEM_CLICKED,
                    AnalyticsProductInfo(product)
                )
            }
        }
    }

    /**
     * It is lazy because requireContext() throws until the fragment is attached. Its first use is
     * in the view model factory below.
     */
    val sparkyAssistantCCM by lazy {
        SparkyAssistantCCM(requireContext())
    }
    lateinit var recyclerView: RecyclerView
    internal lateinit var adapter: SparkyAssistantAdapter

    /**
     * The factory lambda runs only when the view model is first needed. After that, the instance
     * stored for this fragment is reused, so its messages and configuration outlive view
     * recreation.
     */
    val sparkyAssistantViewModel: SparkyAssistantViewModel by viewModels {
        SparkyAssistantViewModelFactory(
            requireActivity().application,
            SparkyPresenter(),
            sparkyAssistantCCM
        )
    }
    lateinit var loadingIndicator: LottieAnimationView
    lateinit var privacyTermsView: SparkyAssistantPrivacyTermsView
    /**
     * Makes sure the launch query is sent at most once per fragment instance, even when the view
     * is created again with a null savedInstanceState, as happens on a return from the back stack.
     */
    private var launchQuerySent = false


    fun addObservers() {
        // onStart queues this call on every start. Removing the old observers first stops them
        // from piling up and submitting each list several times.
        sparkyAssistantViewModel.sparkyMessagesLiveData.removeObservers(viewLifecycleOwner)
        sparkyAssistantViewModel.sparkyMessagesLiveData.observe(viewLifecycleOwner) {
            // runOnUiThread runs the update at once when already on the UI thread. If the fragment
            // has no activity, the update is skipped.
            activity?.runOnUiThread { updateAdapter(it) }
        }
    }

    /**
     * Sends the typing events to handleTextChanged and handleAfterTextChanged, so both can see the
     * views the watcher was built with.
     */
    fun createTextWatcher(
        sendButton: ImageView,
        inputText: EditText,
        sparkyInputBoxLayout: ConstraintLayout,
        sparkyInputErrorView: TextView
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* no-op*/
            }

            override fun onTextChanged(
                message: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                handleTextChanged(
                    message,
                    sendButton,
                    inputText,
                    sparkyInputBoxLayout,
                    sparkyInputErrorView
                )
            }

            override fun afterTextChanged(editable: Editable?) {

                handleAfterTextChanged(
                    editable,
                    sparkyInputErrorView,
                    sendButton,
                    sparkyInputBoxLayout
                )
            }
        }
    }

    fun disableSendButton(
        sendButton: ImageView,
        inputText: EditText,
        sparkyInputBoxLayout: ConstraintLayout
    ) {
        sendButton.isEnabled = false
        sparkyInputBoxLayout.setBorder(ViewBorder.DISABLE)
        inputText.setTextColor(
            resources.getColor(R.color.converse_lib_sparky_input_text_disabled)
        )
    }

    fun enableSendButton(
        sendButton: ImageView,
        inputText: EditText,
        sparkyInputBoxLayout: ConstraintLayout
    ) {
        sendButton.isEnabled = true
        sparkyInputBoxLayout.setBorder(ViewBorder.ENABLE)
        inputText.setTextColor(
            resources.getColor(R.color.converse_lib_sparky_input_text_enabled)
        )
    }

    /**
     * The button starts disabled. Only the watcher registered here turns it on, once non-blank
     * text appears.
     */
    fun enableSendButtonOnceUserStartsTyping(
        sendButton: ImageView,
        inputText: EditText,
        sparkyInputBoxLayout: ConstraintLayout,
        sparkyInputErrorView: TextView
    ) {
        sendButton.isEnabled = false
        inputText.addTextChangedListener(
            createTextWatcher(
                sendButton,
                inputText,
                sparkyInputBoxLayout,
                sparkyInputErrorView
            )
        )
    }

    /**
     * Blank text returns early because handleTextChanged has already disabled sending and hidden
     * the error for that case. Otherwise the length check runs again on the final text.
     */
    fun handleAfterTextChanged(
        editable: Editable?,
        sparkyInputErrorView: TextView,
        sendButton: ImageView,
        sparkyInputBoxLayout: ConstraintLayout
    ) {
        if (editable.toString().isBlank()) return
        showHideErrorTextView(
            sparkyInputErrorView,
            editable.toString(),
            sendButton,
            sparkyInputBoxLayout
        )
    }

    fun handleSendBtnClick(
        sendBtn: ImageView,
        inputText: EditText
    ) {
        // The steps are: hide the keyboard, trim the text, clear the field, validate, send, then
        // log. Because the field is cleared before validation, invalid text is thrown away and not
        // left for the user to edit. Clearing also fires the watcher, which disables the button
        // again.
        sendBtn.setOnClickListener {
            hideKeyboard(inputText)
            val message = inputText.text.trim().toString()
            inputText.setText("")
            MessageUtils.validateSparkyMessageText(message).also {
                if (!it) {
                    /* invalid message is not sent anywhere */
                    return@setOnClickListener
                }
            }

            // Comes from the configuration that setUpChat stored, so sends go to the conversation
            // passed in the arguments.
            val conversationId =
                sparkyAssistantViewModel.sparkyAssistantConfiguration.shoppingAssistantConversation.conversationId

            sparkyAssistantViewModel.sendMessageToSparkyEndPoint(
                message,
                conversationId
            )

            AnalyticsUtils.sendAnalyticsEvent(
                AnalyticsEventType.SPARKY_CHAT_SEND,
                AnalyticsQueryInfo(
                    query = message,
                    conversationId = conversationId
                )
            )
        }
    }

    /**
     * Runs on every keystroke. For example, "  " disables the button and hides the error, while
     * "hi" enables the button and then lets showHideErrorTextView apply the length limit.
     */
    fun handleTextChanged(
        message: CharSequence?,
        sendButton: ImageView,
        inputText: EditText,
        sparkyInputBoxLayout: ConstraintLayout,
        sparkyInputErrorView: TextView
    ) {
        if (message.toString().isNotBlank()) {
            enableSendButton(sendButton, inputText, sparkyInputBoxLayout)
            showHideErrorTextView(
                sparkyInputErrorView,
                message.toString(),
                sendButton,
                sparkyInputBoxLayout
            )
        } else {
            disableSendButton(sendButton, inputText, sparkyInputBoxLayout)
            sparkyInputErrorView.visibility = View.GONE
        }
    }

    /**
     * launchQuery may be null, as when the arguments had none. It is passed on unchanged.
     */
    fun invokeSparkyAssistant(launchQuery: String?) {
        sparkyAssistantViewModel.sendMessageToSparkyEndPoint(
            launchQuery,
            sparkyAssistantViewModel.sparkyAssistantConfiguration.shoppingAssistantConversation.conversationId
        )
    }

    /**
     * The length check runs after enableSendButton and overrides it. Over-long text leaves the
     * button disabled with the error border, even though the text is not blank.
     */
    fun showHideErrorTextView(
        sparkyInputErrorView: TextView,
        it: String,
        sendButton: ImageView,
        sparkyInputBoxLayout: ConstraintLayout
    ) {
        if (sparkyAssistantViewModel.isLengthExceeded(it)) {
            sparkyInputErrorView.visible()
            sendButton.isEnabled = false
            sparkyInputBoxLayout.setBorder(ViewBorder.ERROR)
        } else {
            sparkyInputErrorView.gone()
            sendButton.isEnabled = true
            sparkyInputBoxLayout.setBorder(ViewBorder.ENABLE)
        }
    }

    /**
     * Reads the same three keys that newInstance writes. The view model's configuration is
     * replaced only when a conversation is present; otherwise it keeps the value it already had.
     */
    fun setUpChat(bundle: Bundle? = this.arguments) {
        val sparkyContext = bundle?.getParcelable<SparkyAssistantContext>(
            "BUNDLE_SPARKY_CONTEXT"
        )
        val launchQuery = bundle?.getString("BUNDLE_SPARKY_LAUNCH_QUERY")
        val conversation = bundle?.getParcelable<ShoppingAssistantConversation>(
            "BUNDLE_KEY_SPARKY_CONVERSATIONS")

        val sparkyAssistantConfiguration = Converse.config
        conversation?.let {
            sparkyAssistantViewModel.sparkyAssistantConfiguration = SparkyAssistantConfiguration(
                sparkyAssistantConfiguration, sparkyContext, launchQuery, conversation
            )
        }
    }

    /**
     * The list is copied into a new ArrayList because ListAdapter ignores a list it has already
     * been given. The copy makes sure a diff runs even if the view model sends the same changed
     * list again. The commit callback scrolls to the last item once the diff has been applied.
     */
    fun updateAdapter(list: List<SparkyMessageItem>) {
        adapter.run {
            submitList(ArrayList(list)) {
                recyclerView.smoothScrollToPosition(itemCount.minus(1))
            }
        }
    }

    /**
     * The listener is found here, before onCreate. This means it is available to the privacy view
     * in onStart and to the pause reports.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        sparkyAssistantListener = findSparkyAssistantListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the global Converse config no configuration can be built, so the fragment asks
        // its activity to go back.
        if (Converse.config != null) {
            setUpChat()
        } else {
            activity?.onBackPressed()
        }
    }
    /**
     * A listener on the parent fragment takes priority over one on the activity.
     */
    private fun findSparkyAssistantListener(): SparkyAssistantListener? {
        return isSparkyListenerInParentFragment() ?: iSparkyListenerListenerInActivity()
    }

    private fun hideKeyboard(sparkyInputText: EditText) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(sparkyInputText.windowToken, 0)
    }

    private fun iSparkyListenerListenerInActivity(): SparkyAssistantListener? {
        return if (activity is SparkyAssistantListener) {
            activity as SparkyAssistantListener
        } else {
            null
        }
    }

    private fun initializeViews(view: View) {
        val inputText: EditText = view.findViewById(R.id.sparky_input_text)
        val sendButton = view.findViewById<ImageView>(R.id.sparky_send_button)
        loadingIndicator = view.findViewById(R.id.sparky_typing_indicator)
        val sparkyInputBoxLayout = view.findViewById<ConstraintLayout>(R.id.input_box_layout)

        /* Error Textview */
        val sparkyInputErrorView =
            view.findViewById<TextView>(R.id.converse_lib_input_error_view)
        // The number 500 is passed as the format argument of the error string. It is not read from
        // isLengthExceeded.
        sparkyInputErrorView.text = getString(
            R.string.converse_lib_sparky_input_error_message,
            500
        )

        /*
         * By default send button will not work, unless user is entering text
         * from keyboard. After user starts typing message and only user
         * will be able to send message.
         */

        enableSendButtonOnceUserStartsTyping(
            sendButton,
            inputText,
            sparkyInputBoxLayout,
            sparkyInputErrorView
        )

        // Sets the send button's click handler; the button stays disabled until the watcher
        // enables it.
        handleSendBtnClick(sendButton, inputText)

        // Gives the input focus so the user can start typing right away.
        inputText.requestFocus()

        /* Privacy Terms View Group */
        privacyTermsView = view.findViewById(R.id.converse_lib_privacy_notice_view)
    }

    private fun isSparkyListenerInParentFragment(): SparkyAssistantListener? {
        return if (parentFragment is SparkyAssistantListener) {
            parentFragment as SparkyAssistantListener
        } else {
            null
        }
    }

    private fun setupRecyclerView(view: View) {
        // The adapter and the recyclerView field must be set before addObservers runs in onStart,
        // because updateAdapter uses both.
        adapter = SparkyAssistantAdapter(CarouselItemClickListenerImpl())
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView = view.findViewById(R.id.sparky_recycler_view)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        recyclerView.scrollToPosition(adapter.itemCount.minus(1))

        /* Removing change animation */
        recyclerView.itemAnimator = null

        /* Add empty padding below the last item */
        val bottomOffset =
            resources.getDimensionPixelSize(R.dimen.converse_lib_space_0dp)
        // The decoration adds bottomOffset pixels below the last item only.
        val paddingDecoration = LastItemBottomPaddingDecoration(bottomOffset)
        recyclerView.addItemDecoration(paddingDecoration)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupRecyclerView and initializeViews both assign lateinit fields used later in the
        // lifecycle: adapter, recyclerView, loadingIndicator and privacyTermsView.
        val view = inflater.inflate(R.layout.converse_lib_sparky_assistant_fragment, container, false)
        setupRecyclerView(view)
        initializeViews(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener that onStart gave the privacy view, so it no longer holds the host
        // after the fragment is gone.
        privacyTermsView.callbackSparkyAssistantListener(null)
    }

    override fun onPause() {
        super.onPause()
        // Reports the current conversation to the host on every pause, so the host can keep it and
        // pass it back in through newInstance.
        sparkyAssistantListener?.onChatPaused(sparkyAssistantViewModel.shoppingAssistantConversation)
    }

    override fun onStart() {
        super.onStart()
        privacyTermsView.callbackSparkyAssistantListener(sparkyAssistantListener)
        // The coroutine runs only while the view lifecycle is at least resumed, so the observers
        // are attached after onResume and are tied to this view instance.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            addObservers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val launchQuery = arguments?.getString("BUNDLE_SPARKY_LAUNCH_QUERY")
        // Replays the messages the view model already holds, so a recreated view shows earlier
        // history before any new query arrives.
        sparkyAssistantViewModel.showInMemoryMessages()
        // A null savedInstanceState means this is a fresh start and not a restore after a
        // configuration change. The launchQuerySent flag also stops a resend when the same
        // instance builds its view again.
        if (savedInstanceState == null && !launchQuerySent) {
            launchQuerySent = true
            invokeSparkyAssistant(launchQuery)
        }
    }

    companion object {
        /**
         * Writes the context, launch query and conversation under the keys that setUpChat and
         * onViewCreated read back. bundleOf needs each value to be a type a Bundle can hold.
         */
        fun newInstance(
            sparkyAssistantConfiguration: SparkyAssistantConfiguration
        ) = SparkyAssistantFragment().apply {
            arguments = bundleOf(
                Pair(
                    "BUNDLE_SPARKY_CONTEXT",
                    sparkyAssistantConfiguration.sparkyAssistantContext
                ),
                Pair(
                    "BUNDLE_SPARKY_LAUNCH_QUERY",
                    sparkyAssistantConfiguration.launchQuery
                ),
                Pair(
                    "BUNDLE_KEY_SPARKY_CONVERSATIONS",
                    sparkyAssistantConfiguration.shoppingAssistantConversation
                )
            )
        }
    }
}
